/*
 * Shows how the seller handled an after-sales request and lets the user apply again or open a
 * safeguard request. Data arrives either as a refund id, which is fetched through
 * RefundDetailController behind a progress dialog, or as a parcelled RefundDetailData. Either way,
 * bindRefundData fills the texts and stores the order id, remaining-times value, price, quantity
 * and postage in fields. The click handlers later read those fields, so before binding they pass
 * nulls. The fragment is registered on the default EventBus from onCreate to onDestroy, so a
 * finish string posted through postFinishEvent closes the hosting activity.
 */
package com.ixvonor.rongyiguang.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.RefundDetailController;
import com.ixvonor.rongyiguang.param.RefundDetailParam;
import com.ixvonor.rongyiguang.ui.AfterSalesActivity;
import com.ixvonor.rongyiguang.ui.SafeguardApplyActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class AfterSalesSellerHandleFragment extends BaseFragment {

    TextView handleTimeTagText;
    TextView sellerInputInfoText;
    ImageView notifyBarImage;
    TextView bar1Text;
    TextView bar3Text;
    TextView bar2Text;
    TextView sellerHandleTimeText;
    Button applyAgainButton;
    View handleLayout;

    /**
     * When true, the handling buttons are hidden with INVISIBLE, so the layout keeps their space.
     */
    private boolean isEdit;

    /**
     * Copied from otherRefundTimes; only the exact value "0" blocks a further application in
     * onApplyAgain.
     */
    private String refundTimes;

    private String sonOrderId;

    /**
     * Kept as the server's strings and parsed only when openAfterSales builds its extras.
     */
    private String commodityCurrentPrice;
    private String quantity;
    private String commodityPostage;

    /**
     * Created on the first request and reused afterwards.
     */
    private RefundDetailController refundController;
    /**
     * Starts as the "id" argument, then is overwritten by bindRefundData with the id from the
     * loaded data.
     */
    private String refundId;
    private RefundDetailModel.RefundDetailData refundData;

    /**
     * Both callbacks dismiss the progress dialog that requestRefundDetail showed before loading.
     */
    private UiDisplayListener<RefundDetailModel> refundListener = new UiDisplayListener<RefundDetailModel>() {

        @Override
        public void onDataLoaded(RefundDetailModel refundDetailModel) {
            onDetailLoaded(refundDetailModel);
        }

        private void onDetailLoaded(RefundDetailModel refundDetailModel) {
            ProgressDialogHelper.dismissCurrent();
            // A successful response with null info closes the dialog but shows no toast and binds
            // nothing.
            if (refundDetailModel!=null&&refundDetailModel.success){
                if (refundDetailModel.info!=null){
                    bindRefundData(refundDetailModel.info);
                }
            }else{
                ToastHelper.show(getActivity(), R.string.refund_detail_load_failed);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.refund_detail_load_failed);
        }
    };

    /**
     * A fragment made this way fetches the detail from the network in onViewCreated.
     */
    public static AfterSalesSellerHandleFragment newInstanceWithId(String id,boolean isEdit){
        AfterSalesSellerHandleFragment fragment = new AfterSalesSellerHandleFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("isEdit",isEdit);
        fragment.setArguments(args);
        return  fragment;
    }

    /**
     * A fragment made this way binds the passed data directly, with no request.
     */
    public static AfterSalesSellerHandleFragment newInstanceWithData(RefundDetailModel.RefundDetailData data,boolean isEdit){
        AfterSalesSellerHandleFragment fragment = new AfterSalesSellerHandleFragment();
        Bundle args = new Bundle();
        args.putParcelable("data",data);
        args.putBoolean("isEdit", isEdit);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment must be created through one
        // of the two factories. Each factory sets only one of "id" and "data", so the other reads
        // as null.
        refundId = getArguments().getString("id");
        isEdit = getArguments().getBoolean("isEdit");
        refundData = getArguments().getParcelable("data");
        // onEvent below is the handler that EventBus finds for this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStyle();
        if (isEdit){
            handleLayout.setVisibility(View.INVISIBLE);
        }
        // The id is checked first, so it wins if both are set. If the id is empty and the data is
        // null, nothing is bound and the texts keep their layout defaults.
        if (StringHelper.isNotEmpty(refundId)){
            requestRefundDetail();
        }else if(refundData!=null){
            bindRefundData(refundData);
        }
    }

    /**
     * Sets the seller-stage notify bar image, colours the first step gray and the second dark.
     */
    private void initStyle(){
        notifyBarImage.setImageResource(R.drawable.notify_bar_seller);
        bar1Text.setTextColor(getResources().getColor(R.color.text_gray));
        bar2Text.setTextColor(getResources().getColor(R.color.text_dark));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sales_seller_handle;
    }

    /**
     * A fresh param is built on each call and assigned before loadData, so the controller always
     * sends the current refundId.
     */
    private void requestRefundDetail(){
        if (refundController==null){
            refundController = new RefundDetailController(refundListener);
        }
        RefundDetailParam param = new RefundDetailParam();
        param.refundId = refundId;
        refundController.refundParam = param;
        ProgressDialogHelper.showDefault(getActivity());
        refundController.loadData();

    }

    /**
     * Each stored field is replaced only when the incoming value is non-empty, so a blank value
     * keeps whatever was stored earlier, or null. refundId is the one exception and is assigned
     * unconditionally.
     */
    final void bindRefundData(RefundDetailModel.RefundDetailData infoData){

        refundId = infoData.refundId;

        if (StringHelper.isNotEmpty(infoData.refundTypeId)){
            // Only type "1" switches the step, tag and button labels to return-goods wording; any
            // other type keeps the layout's texts.
            if (infoData.refundTypeId.equals("1")){
                bar1Text.setText("申请退货");
                bar3Text.setText("退货完成");
                handleTimeTagText.setText("商家拒绝退货");
                applyAgainButton.setText("再次申请退货");
            }
        }

        if (StringHelper.isNotEmpty(infoData.otherRefundTimes)){
            this.refundTimes = infoData.otherRefundTimes;
        }

        if (StringHelper.isNotEmpty(infoData.shopDealTime)){
            sellerHandleTimeText.setText(infoData.shopDealTime);
        }

        if (StringHelper.isNotEmpty(infoData.refundDescribe)){
            sellerInputInfoText.setText(infoData.refundDescribe);
        }


        // openAfterSales parses the price, quantity and postage. When any is missing or not numeric,
        // or the quantity is not a whole number, the form opens without the totals.
        if (StringHelper.isNotEmpty(infoData.sonOrderId)){
            sonOrderId = infoData.sonOrderId;
        }
        if (StringHelper.isNotEmpty(infoData.unitPrice)){
            commodityCurrentPrice = infoData.unitPrice;
        }
        if (StringHelper.isNotEmpty(infoData.quantity)){
            quantity = infoData.quantity;
        }
        if (StringHelper.isNotEmpty(infoData.commodityPostage)){
            commodityPostage = infoData.commodityPostage;
        }
    }


    /**
     * Sends sonOrderId under the "id" extra.
     */
    void openSafeguardApply(){
        Intent intent = new Intent();
        intent.putExtra("id",sonOrderId);
        intent.setClass(getActivity(),SafeguardApplyActivity.class);
        startActivity(intent);
    }


    /**
     * Any value other than "0", including null or empty when nothing was bound, goes straight to
     * openAfterSales.
     */
    void onApplyAgain(){
        // "0" means no further applications are allowed
        if (StringHelper.isNotEmpty(refundTimes)&&refundTimes.equals("0")){
            // The dialog has only an OK button, whose callback does nothing beyond the default, so
            // the user stays on this screen.
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.app_name))
                    .content("申请次数达到最大次数，再无法申请!")
                    .positiveText(getString(R.string.dialog_ok))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                        }
                    })
                    .show();
        }else{
            openAfterSales();
        }
    }



    /**
     * For example, price "12.5", quantity "2" and postage "6" give 12.5 × 2 + 6 = 31.0, sent as
     * "31.00", with postage sent as "6.00". A quantity such as "2.0" makes Integer.parseInt throw,
     * so only orderId is sent.
     */
    void openAfterSales(){
        Intent data = new Intent();
        data.putExtra("orderId",sonOrderId);
        if (StringHelper.isNotEmpty(commodityCurrentPrice)&&StringHelper.isNotEmpty(quantity)&&StringHelper.isNotEmpty(commodityPostage)){
            try {
                double totalPrice = Double.parseDouble(commodityCurrentPrice)*Integer.parseInt(quantity)+Double.valueOf(commodityPostage);
                String price = String.format("%.2f",totalPrice);
                data.putExtra("data",price);
                data.putExtra("commodityPostage",String.format("%.2f",Double.valueOf(commodityPostage)));
            } catch (NumberFormatException e) {
                // the form opens without the totals
            }
        }
        data.setClass(getActivity(),AfterSalesActivity.class);
        startActivity(data);
    }

    /**
     * Static, so any screen holding the bus can close the activity hosting this fragment by
     * posting the fixed string.
     */
    public static void postFinishEvent(EventBus eventBus) {
        eventBus.post("AfterSalesSellerHandleFinish");
    }




    /**
     * Receives every String posted on the default bus and acts only on the finish string.
     */
    public void onEvent(String msg) {
        if ("AfterSalesSellerHandleFinish".equals(msg)) {
            getActivity().finish();
        }
    }

    /**
     * Detaching the controller's listener keeps a response that arrives late from reaching this
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (refundController!=null){
            refundController.setListener(null);
        }
    }
    /**
     * Paired with onPageStart in onResume, so MobclickAgent records the time this page is visible
     * under TAG.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

}
