/*
 * Shows the refund status of one order, identified by the "orderId" intent extra. onCreate binds
 * the views and starts a load through RefundDetailController, showing a progress dialog. The
 * result comes back to refundListener, which always dismisses the dialog. It then either shows a
 * failure toast or fills the views through bindRefundData and shows the order-detail button.
 * onDestroy detaches the listener from the controller, and onResume and onPause report the screen
 * to Umeng analytics.
 */
package com.ixvonor.rongyiguang.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseActionBarActivity;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.myorder.RefundDetailController;
import com.ixvonor.rongyiguang.param.RefundDetailParam;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

public class RefundDetailActivity extends BaseActionBarActivity {
    ImageView ivStatus;
    TextView tvApplyRefund;
    TextView tvSellerView;
    TextView tvRefundFinish;
    TextView tvApplyRefunding;
    TextView tvApplyRefundTime;
    TextView tvRefundPayTime;
    TextView tvRefundingMsg;
    TextView tvSellerHandleInfo;
    TextView tvRefundTime;

    LinearLayout refundFinishLayout;

    Button orderDetailButton;

    private String orderId;

    private RefundDetailController refundController;

    /**
     * Success and failure both arrive here. Each path dismisses the progress dialog that
     * loadRefundDetail opened before calling loadData.
     */
    private UiDisplayListener<RefundDetailModel> refundListener = new UiDisplayListener<RefundDetailModel>() {
        @Override
        public void onDataLoaded(RefundDetailModel data) {
            handleResponse(data);
        }

        public void handleResponse(RefundDetailModel refundDetailModel) {
            ProgressDialogHelper.dismissCurrent();
            // A null model and a model whose success flag is false count as failures, just like a
            // failed network call, and get the same toast.
            if (refundDetailModel == null || !refundDetailModel.success) {
                ToastHelper.show(RefundDetailActivity.this, R.string.refund_detail_load_failed);
                return;
            }

            // A successful reply whose info is null leaves every view, including the order-detail
            // button, as it was inflated.
            if (refundDetailModel.info != null) {
                bindRefundData(refundDetailModel.info);
                // setGone(view, false) makes the view visible, so the button is shown only after
                // data has been bound.
                ViewHelper.setGone(orderDetailButton, false);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(RefundDetailActivity.this, R.string.refund_detail_load_failed);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.inject(this);
        // This is null when the extra is missing. loadRefundDetail checks it before any request is
        // made.
        orderId= getIntent().getStringExtra("orderId");
        loadRefundDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(refundController!=null){
            refundController.setListener(null);
        }
    }

    /**
     * The controller is created on the first call and reused after that, while the request
     * parameters are rebuilt on every call. A null or empty order id only shows the failure toast:
     * no dialog opens and no request is sent.
     */
    private void loadRefundDetail() {
        if(StringHelper.isNotEmpty(orderId)){
            if (refundController == null) {
                refundController = new RefundDetailController(refundListener);
            }
            RefundDetailParam param = new RefundDetailParam();
            param.orderNum = orderId;
            refundController.refundParam = param;
            // The dialog is shown before loadData so that the listener's dismissCurrent always has
            // a dialog to close.
            ProgressDialogHelper.showDefault(this);
            refundController.loadData();
        }else {
            ToastHelper.show(RefundDetailActivity.this, R.string.refund_detail_load_failed);
        }

    }

    /**
     * Each text is written only when its field is non-empty, so otherwise the view keeps its
     * layout text. closeReason fills both apply-refund views, and refundTime fills both time
     * views.
     */
    final void bindRefundData(RefundDetailModel.RefundDetailData refundData) {
        if(StringHelper.isNotEmpty(refundData.closeReason)){
            tvApplyRefund.setText(refundData.closeReason);
            tvApplyRefunding.setText(refundData.closeReason);
        }

        if(StringHelper.isNotEmpty(refundData.refundTime)){
            tvApplyRefundTime.setText(refundData.refundTime);
            tvRefundPayTime.setText(refundData.refundTime);
        }

        if(StringHelper.isNotEmpty(refundData.shopDealTime)){
            tvRefundTime.setText(refundData.shopDealTime);
        }

        // Status "1" shows the seller icon, hides the finish section and darkens the seller rows.
        // Status "3" shows the finish icon and section and darkens the finish rows. Any other
        // value, such as "2", leaves the icon and section as inflated. A null status matches
        // neither branch and throws nothing, because the literal is the receiver.
        if("1".equalsIgnoreCase(refundData.refundStatus)){
            ivStatus.setImageResource(R.drawable.notify_bar_seller);
            ViewHelper.setGone(refundFinishLayout, true);
            tvSellerView.setTextColor(getResources().getColor(R.color.text_dark));
            tvRefundingMsg.setTextColor(getResources().getColor(R.color.text_dark));
        }else if("3".equalsIgnoreCase(refundData.refundStatus)) {
            ivStatus.setImageResource(R.drawable.notify_bar_refund_finish);
            ViewHelper.setGone(refundFinishLayout, false);
            tvRefundFinish.setTextColor(getResources().getColor(R.color.text_dark));
            tvSellerHandleInfo.setTextColor(getResources().getColor(R.color.text_dark));
        }
    }

    /**
     * Called by the injector's click handler on the order-detail button.
     */
    void finishActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
