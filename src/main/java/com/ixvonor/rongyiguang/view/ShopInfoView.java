/*
 * A FrameLayout that inflates the shop-info layout, binds its children through the generated
 * injector, and fills them in setInfo, using fallback strings for empty values. setInfo stores the
 * phone numbers as an array that callPhone later reads. A single number goes to a confirmation
 * dialog, while several open a single-choice picker. Address taps go to an optional
 * OnMapTapListener.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.CallPhoneDialog;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.Utils;

import java.util.ArrayList;

public class ShopInfoView extends FrameLayout {

    TextView parkView;
    TextView timeView;
    TextView phoneView;
    TextView addressView;
    JustifyTextView transportView;
    TextView  spaceView;

    private OnMapTapListener mapTapListener;

    String selectedPhone;
    String[] phoneNumbers;

    /**
     * Every constructor chains to the three-argument one, so init runs exactly once whichever one
     * the inflater or code uses.
     */
    public ShopInfoView(Context context) {
        this(context,null);
    }

    public ShopInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShopInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
       // Inflated with this as root but not attached, so the layout gets FrameLayout params; it is
       // then injected and added as the only child.
       View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shop_info, this, false);
        ButterKnife.inject(this, view);
        this.addView(view);
    }


    /**
     * GONE rather than INVISIBLE, so a hidden address line takes no space.
     */
    public void setAddressViewVisible(boolean enable){
        if(enable){
            addressView.setVisibility(VISIBLE);
        }else{
            addressView.setVisibility(GONE);
        }
    }

    public void setOnMapTapListener(OnMapTapListener mapTapListener){
        this.mapTapListener = mapTapListener;
    }

    public void setInfo(String address,String bus,String park,String time,ArrayList<String> phones){
        // Unlike the fields below, an empty address has no fallback, so any previous text stays.
        if(StringHelper.isNotEmpty(address)){
            addressView.setText(String.format(getContext().getString(R.string.address), address));
        }

        if(StringHelper.isNotEmpty(bus)){
            transportView.setText(bus);
        }else{
            transportView.setText(R.string.no_bus);
        }

        if(StringHelper.isNotEmpty(park)){
            parkView.setText(park);
        }else{
            parkView.setText(R.string.park_manager);
        }

        if(StringHelper.isNotEmpty(time)){
            timeView.setText(time);
        }else{
            timeView.setText(R.string.no_time);
        }
        
        // Phone and spacer show only with at least one number. For example, null or an empty list
        // gives a null array, which hides both views and makes callPhone return early.
        phoneNumbers = toArray(phones);
        if(phoneNumbers!=null && phoneNumbers.length > 0){
            spaceView.setVisibility(VISIBLE);
            phoneView.setVisibility(VISIBLE);
        }else{
            spaceView.setVisibility(GONE);
            phoneView.setVisibility(GONE);
        }
    }

    /**
     * Returns null, not an empty array, for a null or empty list, so callers must check for null.
     */
    public String[] toArray(ArrayList<String> list){
        String[] phones = null;
        if(list!=null && list.size()>0){
            phones = list.toArray(new String[list.size()]);
        }
        return phones;
    }

    /**
     * Reached from the phone view's click through the injector and uses the array stored by the
     * last setInfo.
     */
    void callPhone(){
        if(phoneNumbers ==null || phoneNumbers.length <=0 ) return;

        if(phoneNumbers.length > 1){
            new MaterialDialog.Builder(getContext())
                    .title(R.string.call_phone_title)
                    .items(phoneNumbers)
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Dials only when the picked index lies inside the array stored when
                            // the dialog was built.
                            if(which<phoneNumbers.length){
                                selectedPhone  =phoneNumbers[which];
                                Utils.dialPhone(getContext(), selectedPhone);
                            }
                            return true;
                        }
                    })
                    .positiveText(R.string.call_phone)
                    .negativeText(R.string.cancel)
                    .positiveColorRes(R.color.define_green)
                    .negativeColorRes(R.color.define_green)
                    .callback(new MaterialDialog.ButtonCallback(){
                        @Override
                        public void onPositive(MaterialDialog materialDialog) {
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onNegative(MaterialDialog materialDialog) {
                            super.onNegative(materialDialog);
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dismissal by any route resets the remembered choice to an empty
                            // string.
                            selectedPhone= "";
                        }
                    })
                    .show();

        }else{
            // Exactly one number: the confirm-and-call dialog takes it directly, without a picker.
            CallPhoneDialog.showCallConfirm(getContext(), phoneNumbers[0]);
        }
    }

    void notifyMapTap(){
        if(mapTapListener!=null){
            mapTapListener.onMapTap();
        }
    }

    public interface OnMapTapListener {
        void  onMapTap();
    }
}
