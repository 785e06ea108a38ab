/*
 * Shows the details of one coupon refund. The fragment reads a refund id and a display type from
 * its arguments, then asks a controller to load the refund detail. It renders the reply as an
 * amount, a count, a payment account, a list of coupon codes and a vertical timeline of refund
 * stages. onViewCreated starts the load once the bound views exist, and uiListener sends a reply
 * to handleRefundResult, which stores refundData before showRefundDetail reads it. A progress
 * dialog is shown before each request and dismissed on both success and failure.
 */
package com.ixvonor.rongyiguang.fragment.coupon;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.CouponRefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.CouponRefundDetailController;
import com.ixvonor.rongyiguang.param.RefundIdParam;
import com.ixvonor.rongyiguang.ui.ContactCustomerServiceActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CouponRefundDetailFragment extends BaseFragment {
    TextView mTvCouponRefundSuccess;
    TextView mTvRefundMoney;
    TextView mTvRefundCount;
    TextView mTvRefundAccount;
    LinearLayout mLlContainer;
    TextView mTvAskCustomer;
    LinearLayout mCouponLlContainer;
    private CouponRefundDetailController refundController;
    private String refundId;
    CouponRefundDetailModel.CouponRefundDetailData refundData;
    /**
     * Type 0 makes onViewCreated show the refund-success banner and any other value hides it; the
     * id becomes refundId and is sent with the detail request.
     */
    public static CouponRefundDetailFragment newInstance(int type,String refundId){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("id",refundId);
        CouponRefundDetailFragment fragment = new CouponRefundDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Kept as a field so that the controller, which is created lazily, receives the same listener;
     * onDestroy clears it from the controller.
     */
    private UiDisplayListener<CouponRefundDetailModel> uiListener = new UiDisplayListener<CouponRefundDetailModel>(){

        @Override
        public void onDataLoaded(CouponRefundDetailModel data) {
            handleRefundResult(data);
        }

        @Override
        public void onLoadFailed() {
            // Closes the dialog opened in loadRefundDetail before showing the generic error toast.
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.error_message);
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_refund_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refundController != null) {
            refundController.setListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFlags replaces every paint flag with underline alone, which turns anti-aliasing off,
        // so the next line turns it back on.
        mTvAskCustomer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvAskCustomer.getPaint().setAntiAlias(true);

        // Assumes the fragment was built through newInstance; without arguments, getArguments
        // returns null and the next line throws.
        Bundle bundle = getArguments();
        refundId = bundle.getString("id");
        // A missing type defaults to 0, which shows the success banner.
        int type = bundle.getInt("type",0);

        if(type == 0){
            mTvCouponRefundSuccess.setVisibility(View.VISIBLE);
        }else{
            mTvCouponRefundSuccess.setVisibility(View.GONE);
        }
        loadRefundDetail();
    }

    private void loadRefundDetail(){
        // The controller is created on the first load and reused for later ones.
        if(refundController == null){
            refundController = new CouponRefundDetailController(uiListener);
        }
        RefundIdParam param = new RefundIdParam();
        param.refundId = refundId;
        ProgressDialogHelper.showDefault(getActivity());
        refundController.loadRefundDetail(param);
    }

   /**
    * Requires refundData to be set, which only handleRefundResult does before calling this. Coupon
    * codes are appended to their container without clearing it first, unlike the stage timeline
    * below, which removes old rows.
    */
   final void showRefundDetail(){
        mTvRefundMoney.setText(String.format(getString(R.string.fmt_coupon_refund_amount), String.valueOf(refundData.refundAmount)));
        mTvRefundCount.setText(String.valueOf(refundData.refundNum));
        if(refundData.couponCodeList != null && refundData.couponCodeList.length > 0){
            int color = getResources().getColor(R.color.black_2a333b);
            for(String couponCode:refundData.couponCodeList){
                // Null or empty codes are skipped, so they add no blank rows.
                if(StringHelper.isNotEmpty(couponCode)){
                    TextView textView = new TextView(getActivity());
                    textView.setText(couponCode);
                    textView.setTextColor(color);
                    textView.setGravity(Gravity.END);
                    mCouponLlContainer.addView(textView);
                }
            }
        }
        // An empty pay channel leaves the account text as the layout sets it.
        if(StringHelper.isNotEmpty(refundData.payChannel)){
            mTvRefundAccount.setText(refundData.payChannel);
        }
        ArrayList<CouponRefundDetailModel.DetailList> detailList = refundData.detailList;
        if(detailList != null && detailList.size() > 0){
            mLlContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            int size = detailList.size();
            // Each stage becomes one timeline row, and the connectors above and below its centre
            // icon show progress. For statuses [1, 1, 0]: row 0 hides its top connector and shows
            // a success bottom connector. Row 1 shows success on both connectors. Row 2 is last,
            // so its bottom connector is hidden, and because row 1 succeeded its top connector
            // shows success.
            for (int i = 0;i<size;i++){
                CouponRefundDetailModel.DetailList detail = detailList.get(i);
                View view = null;
                // Rows with a message use the second item layout and rows without one use the
                // first. Inflating with no parent means the item root's layout params are dropped,
                // and addView later applies the container's default params.
                if(StringHelper.isNotEmpty(detail.message)){
                    view = inflater.inflate(R.layout.item_coupon_refund_detail_2,null);
                }else{
                    view = inflater.inflate(R.layout.item_coupon_refund_detail_1,null);
                }
                TextView topMessageView = (TextView) view.findViewById(R.id.coupon_tv_item_top);
                TextView bottomMessageView = (TextView) view.findViewById(R.id.coupon_tv_item_bottom);
                TextView detailTimeView = (TextView) view.findViewById(R.id.coupon_tv_item_detail_time);
                View indicatorView = view.findViewById(R.id.coupon_item_detail_indicator_container);
                ImageView topIndicator = (ImageView) indicatorView.findViewById(R.id.coupon_iv_item_detail_indicator_top);
                ImageView centerIndicator = (ImageView) indicatorView.findViewById(R.id.coupon_iv_item_detail_indicator_center);
                ImageView bottomIndicator = (ImageView) indicatorView.findViewById(R.id.coupon_iv_item_detail_indicator_bottom);
                if(StringHelper.isNotEmpty(detail.stage)){
                    topMessageView.setText(detail.stage);
                }
                if(StringHelper.isNotEmpty(detail.message)){
                    bottomMessageView.setText(detail.message);
                }else{
                    bottomMessageView.setVisibility(View.GONE);
                }
                // Only status 1 (success) and 0 (fail) change the centre icon; any other status
                // keeps the layout's default image and gets no colour or connector changes below.
                if(detail.status == 1){
                    centerIndicator.setImageResource(R.drawable.ic_coupon_status_success);
                }else if(detail.status == 0){
                    centerIndicator.setImageResource(R.drawable.ic_coupon_status_fail);
                }
                // The last-row check runs before the first-row check, so a one-entry list takes
                // this branch. That row hides its bottom connector but keeps its top connector
                // visible.
                if(i == size - 1){
                    bottomIndicator.setVisibility(View.INVISIBLE);
                    if(detail.status == 1){
                        if(StringHelper.isNotEmpty(detail.timestamp)){
                            detailTimeView.setText(detail.timestamp);
                            detailTimeView.setTextColor(getResources().getColor(R.color.gray_77));
                        }
                        topMessageView.setTextColor(getResources().getColor(R.color.black_21));
                        bottomMessageView.setTextColor(getResources().getColor(R.color.black_2a333b));
                        // A successful last row colours its incoming connector as success whatever
                        // the previous row's status was.
                        topIndicator.setImageResource(R.drawable.ic_coupon_indicator_success);
                    }else if(detail.status == 0){
                        if(StringHelper.isNotEmpty(detail.timestamp)){
                            // Failed rows put their timestamp into a format string and keep the
                            // default time colour, while successful rows show the raw timestamp in
                            // gray.
                            detailTimeView.setText(String.format(getString(R.string.fmt_coupon_refund_detail),detail.timestamp));
                        }
                        // a single-entry list has no previous entry
                        if(i > 0 && detailList.get(i-1).status == 1){
                            topIndicator.setImageResource(R.drawable.ic_coupon_indicator_success);
                        }else{
                            topIndicator.setImageResource(R.drawable.ic_coupon_indicator_default);
                        }
                    }
                }else if(i == 0){
                    topIndicator.setVisibility(View.INVISIBLE);
                    if(detail.status == 1){
                        if(StringHelper.isNotEmpty(detail.timestamp)){
                            detailTimeView.setText(detail.timestamp);
                            detailTimeView.setTextColor(getResources().getColor(R.color.gray_77));
                        }
                        topMessageView.setTextColor(getResources().getColor(R.color.black_21));
                        bottomMessageView.setTextColor(getResources().getColor(R.color.black_2a333b));
                        bottomIndicator.setImageResource(R.drawable.ic_coupon_indicator_success);
                    }else if(detail.status == 0){
                        if(StringHelper.isNotEmpty(detail.timestamp)){
                            detailTimeView.setText(String.format(getString(R.string.fmt_coupon_refund_detail),detail.timestamp));
                        }
                        // A failed first row marks the path below it as not reached.
                        bottomIndicator.setImageResource(R.drawable.ic_coupon_indicator_default);
                    }
                }else{
                    if(detail.status == 1){
                        if(StringHelper.isNotEmpty(detail.timestamp)){
                            detailTimeView.setText(detail.timestamp);
                            detailTimeView.setTextColor(getResources().getColor(R.color.gray_77));
                        }
                        topMessageView.setTextColor(getResources().getColor(R.color.black_21));
                        bottomMessageView.setTextColor(getResources().getColor(R.color.black_2a333b));
                        topIndicator.setImageResource(R.drawable.ic_coupon_indicator_success);
                        bottomIndicator.setImageResource(R.drawable.ic_coupon_indicator_success);
                    }else if(detail.status == 0){
                        if(StringHelper.isNotEmpty(detail.timestamp)){
                            detailTimeView.setText(String.format(getString(R.string.fmt_coupon_refund_detail),detail.timestamp));
                        }
                        // For a failed middle row, the incoming connector follows the previous
                        // row's status and the outgoing connector is always the default.
                        CouponRefundDetailModel.DetailList lastDetail = detailList.get(i-1);
                        if(lastDetail.status == 1){
                            topIndicator.setImageResource(R.drawable.ic_coupon_indicator_success);
                        }else{
                            topIndicator.setImageResource(R.drawable.ic_coupon_indicator_default);
                        }
                        bottomIndicator.setImageResource(R.drawable.ic_coupon_indicator_default);
                    }
                }
                mLlContainer.addView(view);
            }
        }
    }
    private void handleRefundResult(CouponRefundDetailModel model){
        ProgressDialogHelper.dismissCurrent();
        // Success needs a non-null meta with errno 0; a success reply without result data is
        // ignored, with the dialog already closed.
        if(model != null && model.meta != null && model.meta.errno == 0){
            if(model.result != null && model.result.data != null){
                refundData = model.result.data;
                showRefundDetail();
            }
        }else if(model != null && model.meta != null){
            if(StringHelper.isNotEmpty(model.meta.msg)){
                ToastHelper.show(getActivity(), model.meta.msg);
            }
        }
    }
    /**
     * Called from the click listener that the view injector attaches to mTvAskCustomer.
     */
    void onAskCustomer(){
        Utils.startActivityByClass(getActivity(),ContactCustomerServiceActivity.class);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page session covers the time the
        // fragment is resumed.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

}
