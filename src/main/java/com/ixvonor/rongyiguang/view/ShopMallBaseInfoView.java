/*
 * A FrameLayout that inflates the mall header layout and binds its children through the generated
 * injector. setInfo then fills them, with fallbacks for empty values. Remote logo and flag images
 * load through Picasso, and the flag view is hidden when there is no URL. Address taps reach an
 * optional OnMapTapListener through notifyMapTap.
 */
package com.ixvonor.rongyiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMallBaseInfoView extends FrameLayout {

    CircleImageView logoView;
    TextView nameView;
    TextView followNumView;
    TextView addressView;
    ImageView flagView;
    RatingBar ratingBar;

    private OnMapTapListener mapTapListener;

    /**
     * All constructors end in the three-argument one, so init inflates and binds once for both
     * code and XML creation.
     */
    public ShopMallBaseInfoView(Context context) {
        this(context,null);
    }

    public ShopMallBaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopMallBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private  void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shop_master_info, this, false);
        ButterKnife.inject(this, view);
        this.addView(view);
    }

    public void setOnMapTapListener(OnMapTapListener mapTapListener){
        this.mapTapListener = mapTapListener;
    }

    /**
     * Needs the injected fields, so it must only be called after construction has run init.
     */
    public void setInfo(String logo,String name,String followNum,String address ,String flagLogo,int stars){
        if(StringHelper.isNotEmpty(logo)){
            // The placeholder shows while the image loads; an empty URL sets the same default
            // image directly.
            Picasso.with(getContext()).load(logo).placeholder(R.drawable.logo_default).into(logoView);
        }else {
            logoView.setImageResource(R.drawable.logo_default);
        }

        if(StringHelper.isNotEmpty(name)){
            nameView.setText(name);
        }

        if(StringHelper.isNotEmpty(followNum)) {
            followNumView.setText(String.format(getContext().getString(R.string.follow_users), followNum));
        }else {
            // An empty count still renders the formatted label, with "0" in place of the number.
            followNumView.setText(String.format(getContext().getString(R.string.follow_users), "0"));
        }

        // An empty address leaves the previous text, with no fallback string.
        if(StringHelper.isNotEmpty(address)) {
            addressView.setText(String.format(getContext().getString(R.string.address), address));
        }

        if(StringHelper.isNotEmpty(flagLogo))
        {
            Picasso.with(getContext()).load(flagLogo).into(flagView);
           // ViewHelper.setGone is called with false here to show the flag, and with true below to
           // hide it.
           ViewHelper.setGone(flagView, false);
        }
        else
        {
            ViewHelper.setGone(flagView, true);
        }

        // Sets the raw progress, not the rating, so the stars shown depend on the bar's max and
        // numStars from the layout.
        ratingBar.setProgress(stars);
    }

    /**
     * Called from the address click wired by the injector; it does nothing if no listener is set.
     */
    void notifyMapTap(){
        if(mapTapListener!=null){
            mapTapListener.onMapTap();
        }
    }

    public interface OnMapTapListener {
        void onMapTap();
    }
}
