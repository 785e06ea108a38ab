/*
 * Shows a generated order, lets the user pick one of three payment types and pays through
 * PayHelper, then confirms the payment with the server before opening the success screen. On
 * creation the order id from the arguments drives SubmitOrderController, whose result arrives in
 * onSuccessDisplay and replaces the locally passed detail. A payment result can come from the
 * PayHelper callback or from one of two local broadcasts; all three paths meet in
 * paymentOrderSuccess. That method queries OrderPaySuccessController, retries up to three attempts
 * in total on failure, and on success notifies the order list, starts PaymentSuccessActivity, sets
 * result 10 and finishes the activity.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.msp.PayHelper;
import com.dd.processbutton.FlatButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.OrderDetail;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.order.OrderPaySuccessController;
import com.ixvonor.rongyiguang.controller.order.SubmitOrderController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.model.OrderSuccessDetailModel;
import com.ixvonor.rongyiguang.ui.PaymentSuccessActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 订单确认
 */
public class ConfirmOrderFragment extends PullRefreshBaseFragment
        implements PayHelper.PayOrderListener,UiDisplayListener<ConfirmOrderDetailModel>{

    /**
     * Bound by the generated injector inside getFragmentView and nulled in onDestroyView, so any
     * code running after the view is gone must null-check them.
     */
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    @InjectView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @InjectView(R.id.iv_ali_app_check)
    ImageView mIvAliAppCheck;
    @InjectView(R.id.iv_ali_web_check)
    ImageView mIvAliWebCheck;
    @InjectView(R.id.iv_wechat_app_check)
    ImageView mIvWechatAppCheck;
    @InjectView(R.id.ll_payment_type)
    LinearLayout mLlPaymentType;
    @InjectView(R.id.fb_payment)
    FlatButton mFbPayment;

    /**
     * Order details handed in through the "body" argument; only the first element is ever
     * displayed.
     */
    private ArrayList<OrderDetail> mListData;

    //订单ID
    private String mOrderId;
    /**
     * Current order used for display and payment; it first comes from mListData and is then
     * replaced by the server result in onSuccessDisplay.
     */
    private OrderDetail mOrderDetail;
    /**
     * Created lazily on the first paid order and stopped in onDestroy.
     */
    private PayHelper mPayHelper;

    /**
     * Selected payment row: 0 for ll_ali_app, 1 for ll_ali_web, 2 for ll_wechat_app. It stays 0 if
     * the user never taps a row.
     */
    private int mPaymentType = 0;
    /**
     * Counts confirmation attempts, starting at 1. It is reset to 1 only after a successful
     * confirmation, so once three attempts are used up, a later confirmation gets no further
     * retries.
     */
    private int mRepeatCount = 1;

    private OrderPaySuccessController mOrderPaySuccessController;
    private SubmitOrderController mSubmitOrderController;

    /**
     * True while a confirmation query is in flight. paymentOrderSuccess checks it so that
     * overlapping triggers, such as a callback plus a broadcast, start only one query.
     */
    private boolean isLoading;

    /**
     * The arguments under "body" and "orderId" are read back in onCreate; "title" is stored
     * alongside them.
     */
    public static ConfirmOrderFragment newInstance(ArrayList<OrderDetail> data,String title,String orderId) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("body", data);
        bundle.putString("title", title);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller exists only when a non-empty order id was passed, so onRefreshStarted
        // does nothing without one.
        if (getArguments() != null) {
            mListData = getArguments().getParcelableArrayList("body");
            mOrderId = getArguments().getString("orderId");

            if(StringHelper.isNotEmpty(mOrderId)){
                mSubmitOrderController = new SubmitOrderController(this);
            }
        }

        /** 注册监听支付结果 */
        IntentFilter filter = new IntentFilter("com.rongyiguang.couponPaySuccess");
        // The receiver is registered here and unregistered in onDestroy, so it lives longer than
        // the view. Its path into paymentOrderSuccess therefore null-checks mFbPayment.
        filter.addAction("com.rongyiguang.couponPayAliWebSuccess");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(paySuccess, filter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first order fetch once the view exists, because onRefreshStarted touches
        // mPtrLayout and mFbPayment.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View viewRoot = inflater.inflate(R.layout.fragment_confirm_order, null, false);
        // Binding happens here rather than in onViewCreated, so setUpViewComponent, called from
        // onViewCreated, already sees the fields set.
        ButterKnife.inject(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 初始化View
     */
    private void setUpViewComponent(){
        // Shows a zero total until data arrives; the span colours characters 0 to 2 of the
        // formatted text, the same prefix every total update styles.
        String allPrice = String.format(getString(R.string.payment_all_price), 0.0f);
        Spannable spanPrice = new SpannableString(allPrice);
        spanPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normal_text)),
                0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAllPrice.setText(spanPrice);

        //先接收数据更新Ui
        if(mListData != null){
            // Displays the locally passed order right away, before the server fetch replaces it.
            mOrderDetail = mListData.get(0);
            updateBaseInfo(mOrderDetail);
        }
    }

    //更新基本信息
    private void updateBaseInfo(OrderDetail detail) {
        if(detail != null){
            //单价
            String price = String.format(getString(R.string.price_new), detail.price);
            mTvPrice.setText(price);

            //数量
            mTvNumber.setText(String.valueOf(detail.number));

            //总价
            updateAllPrice(detail);

            // This overwrites the text that updateAllPrice just set. For example, price 2.5 and
            // number 4 produce 10.0 there, but detail.totalCost is what remains visible; the
            // earlier call still matters for the payment-row visibility.
            String allPrice = String.format(getString(R.string.payment_all_price),
                    detail.totalCost);
            Spannable spanPrice = new SpannableString(allPrice);
            spanPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normal_text))
                    , 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAllPrice.setText(spanPrice);

            // With no stock the pay button is hidden and the server's message is shown.
            if(detail.noInventory){
                //库存已经没了
                ViewHelper.setGone(mFbPayment,true);
                ToastHelper.show(detail.message);
            }
        }
    }

    //更新总价
    private void updateAllPrice(OrderDetail detail) {
        if(detail != null){
            String allPrice = String.format(getString(R.string.payment_all_price),
                    detail.price * detail.number);
            Spannable spanPrice = new SpannableString(allPrice);
            spanPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normal_text))
                    , 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAllPrice.setText(spanPrice);

            // The payment-type rows are toggled by price: a price of zero or less takes the free
            // path in onPaymentOrder, which never uses a payment type.
            if(detail.price > 0.0f){
                ViewHelper.setGone(mLlPaymentType,false);
            }else {
                ViewHelper.setGone(mLlPaymentType,true);
            }
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        //获取生成的订单数据
        if(mSubmitOrderController != null && StringHelper.isNotEmpty(mOrderId)){
            // The pay button stays disabled until onSuccessDisplay receives a valid order;
            // onFailDisplay does not re-enable it.
            mPtrLayout.setRefreshing(true);
            mSubmitOrderController.onGetOrder(mOrderId);
            //先禁用支付按钮
            mFbPayment.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; controller and pay callbacks may still arrive afterwards.
        ButterKnife.reset(this);
    }

    //支付订单
    @OnClick(R.id.fb_payment)
    void onPaymentOrder() {
        // Nothing happens until an order detail is available.
        if(mOrderDetail != null){
            if(mOrderDetail.price > 0.0f){
                if(mPayHelper == null){
                    mPayHelper = new PayHelper(getActivity(), this);
                }

                // For type 2, the API level reported by the installed client is compared with a
                // fixed minimum; below it only a toast is shown and no payment starts.
                if(mPaymentType == 2){
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                    boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                    if(isPaySupported){
                        mPayHelper.payOrder(mPaymentType, mOrderDetail);
                    }else {
                        ToastHelper.show(R.string.pay_not_supported);
                    }
                }else {
                    // Types 0 and 1 go straight to PayHelper; the outcome returns through
                    // paySuccess or the paySuccess broadcast receiver.
                    mPayHelper.payOrder(mPaymentType, mOrderDetail);
                }
            }else {
                //如果免费则直接调转成功界面
                paymentOrderSuccess();
            }
        }
    }

    @OnClick(R.id.ll_ali_app)
    void onAliApp(){
        // Only the selection and the check icons change; nothing is charged until the pay button
        // is pressed.
        mPaymentType = 0;
        updatePaymentType();
    }

    @OnClick(R.id.ll_ali_web)
    void onAliWeb(){
        mPaymentType = 1;
        updatePaymentType();
    }

    @OnClick(R.id.ll_wechat_app)
    void onWechatApp(){
        mPaymentType = 2;
        updatePaymentType();
    }

    /**
     * Marks the selected row's icon and resets the other two; a value outside 0 to 2 leaves all
     * icons unchanged.
     */
    private void updatePaymentType() {
        if(mPaymentType == 0){
            mIvAliAppCheck.setImageResource(R.drawable.ic_refund_reason_circle_select);
            mIvAliWebCheck.setImageResource(R.drawable.ic_refund_reason_circle_normal);
            mIvWechatAppCheck.setImageResource(R.drawable.ic_refund_reason_circle_normal);
        }else if(mPaymentType == 1){
            mIvAliAppCheck.setImageResource(R.drawable.ic_refund_reason_circle_normal);
            mIvAliWebCheck.setImageResource(R.drawable.ic_refund_reason_circle_select);
            mIvWechatAppCheck.setImageResource(R.drawable.ic_refund_reason_circle_normal);
        }else if(mPaymentType == 2){
            mIvAliAppCheck.setImageResource(R.drawable.ic_refund_reason_circle_normal);
            mIvAliWebCheck.setImageResource(R.drawable.ic_refund_reason_circle_normal);
            mIvWechatAppCheck.setImageResource(R.drawable.ic_refund_reason_circle_select);
        }
    }

    @Override
    public void paySuccess(boolean isSuccess, String msg) {
        LogUtil.d(TAG,"-->paySuccess");
        LogUtil.d(TAG, "paySuccess --> isSuccess" + isSuccess);
        LogUtil.d(TAG, "paySuccess --> msg" + msg);
        if(isSuccess){
            paymentOrderSuccess();
        }else {
            ToastHelper.show(msg);
            if(mFbPayment != null){
                mFbPayment.setEnabled(true);
            }
        }
    }

    /**
     * 支付成功接口调用
     */
    private void paymentOrderSuccess(){
        // Shared by the free path, PayHelper's callback and both broadcasts. It starts a
        // confirmation query only when the order has an id and none is already running.
        LogUtil.d(TAG, "paySuccess --> id" + (mOrderDetail != null ? mOrderDetail.orderId : null));
        //支付成功后接口调用，查询出返回成功数据跳转支付成功界面
        if(mOrderDetail != null && StringHelper.isNotEmpty(mOrderDetail.orderId) && !isLoading){
            if(mOrderPaySuccessController == null){
                // The controller is built once with the current order id and reused for every
                // retry.
                mOrderPaySuccessController = new OrderPaySuccessController(mOrderDetail.orderId,orderSuccessListener);
            }
            mPtrLayout.setRefreshing(true);
            mOrderPaySuccessController.loadData();
            //先禁用支付按钮，防止重复点击
            // The view may already be reset by onDestroyView when this is reached.
            if(mFbPayment != null){
                mFbPayment.setEnabled(false);
            }
            // Cleared again at the start of both listener callbacks, before any retry calls back
            // into this method.
            isLoading = true;
        }
    }

    //支付成功接口回调
    private UiDisplayListener<OrderSuccessDetailModel> orderSuccessListener = new UiDisplayListener<OrderSuccessDetailModel>(){
        @Override
        public void onSuccessDisplay(OrderSuccessDetailModel data) {
            isLoading = false;
            // Success needs meta status 0 and at least one result; every other case, including a
            // null response, goes through the retry path.
            if(data != null && data.getMeta() != null){
                if(data.getMeta().getStatus() == 0){
                    if(data.result != null && data.result.size() > 0){

                        //发广播通知订单列表更新
                        if(StringHelper.isNotEmpty(mOrderId)){
                            // Tells the order list which order changed; it is sent only when the
                            // fragment was opened with an order id.
                            LogUtil.d(TAG, "mOrderId2 -- " + mOrderId);
                            Intent intent = new Intent();
                            intent.setAction("com.rongyiguang.updateorderlistdata");
                            intent.putExtra("orderId", mOrderId);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }

                        if(mFbPayment != null){
                            mFbPayment.setEnabled(true);
                        }

                        //支付成功数据不为空,转跳支付成功界面
                        Intent intent = new Intent(getActivity(), PaymentSuccessActivity.class);
                        // The success screen is filled from the first confirmation result only.
                        intent.putExtra("title",data.result.get(0).name);
                        intent.putExtra("number",data.result.get(0).number);
                        startActivity(intent);

                        // Result code 10 is returned to the calling activity before it finishes,
                        // so the caller can tell a completed payment apart.
                        ConfirmOrderFragment.this.getActivity().setResult(10);

                        ConfirmOrderFragment.this.getActivity().finish();

                        // Restores the full retry budget after a confirmation succeeds.
                        mRepeatCount = 1;
                    }else {

                        onOrderFailRepeat();
                    }
                }else {
                    onOrderFailRepeat();
                }
            }else {
                onOrderFailRepeat();
            }

        }

        @Override
        public void onFailDisplay() {
            isLoading = false;
            onOrderFailRepeat();
        }
    };

    /**
     * 支付成功后的重复调用
     */
    private void onOrderFailRepeat(){
        // Each failed attempt stops the refresh indicator and shows a toast before deciding
        // whether to retry.
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();

        ToastHelper.show(R.string.confirm_order_fail_repeat);

        // Starting from 1: the first failure raises the count to 2 and retries, the second raises
        // it to 3 and retries, and the third finds 3 < 3 false and re-enables the pay button
        // instead. That is three queries in total.
        if(mRepeatCount < 3){
            mRepeatCount++;
            paymentOrderSuccess();
        }else {
            //3次后恢复支付按钮
            if(mFbPayment != null){
                mFbPayment.setEnabled(true);
            }
        }
    }

    @Override
    public void onSuccessDisplay(ConfirmOrderDetailModel data) {
        // Result of the order fetch started in onRefreshStarted; only a valid first item replaces
        // mOrderDetail and unlocks payment.
        mPtrLayout.setRefreshing(true);
        mPtrLayout.setRefreshComplete();
        if(data != null && data.getMeta() != null){
            LogUtil.d(TAG, "data = " + data.toJson());
            if(data.getMeta().getStatus() == 0){
                if(data.result != null && data.result.size() > 0){
                    mOrderDetail = data.result.get(0);
                    LogUtil.d(TAG,"mOrderDetail --" + mOrderDetail.toJson());
                    updateBaseInfo(mOrderDetail);

                    //订单详情获取成功后才能进行后续操作
                    mFbPayment.setEnabled(true);
                }else {
                    ToastHelper.show(R.string.confirm_order_fail);
                }
            }else {
                // A non-zero status shows the server's own message rather than the generic failure
                // text.
                ToastHelper.show(data.getMeta().getMsg());
            }
        }else {
            ToastHelper.show(R.string.confirm_order_fail);
        }
    }

    /**
     * The pay button stays disabled after a failed fetch; pulling to refresh calls
     * onRefreshStarted again.
     */
    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(true);
        mPtrLayout.setRefreshComplete();
        ToastHelper.show(R.string.confirm_order_fail);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the listeners keeps late network results from reaching this destroyed
        // fragment; the receiver is removed last, pairing with onCreate.
        if(mOrderPaySuccessController != null){
            mOrderPaySuccessController.setUiDisplayListener(null);
            mOrderPaySuccessController = null;
        }

        if(mSubmitOrderController != null){
            mSubmitOrderController.setUiDisplayListener(null);
            mSubmitOrderController = null;
        }

        if(mPayHelper != null){
            mPayHelper.stopPay();
            mPayHelper = null;
        }
        /** 取消监听支付结果 */
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(paySuccess);
    }

    /**
     * 支付成功后的广播
     */
    private BroadcastReceiver paySuccess = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A couponPaySuccess broadcast goes straight to confirmation without reading extras.
            if (intent != null && "com.rongyiguang.couponPaySuccess".equals(intent.getAction())) {
                LogUtil.d(TAG, "intent --" + intent.getAction());
                paymentOrderSuccess();
            } else if(intent != null && "com.rongyiguang.couponPayAliWebSuccess".equals(intent.getAction())) {
                LogUtil.d(TAG, "intent --" + intent.getAction());

                // isPaySuccess defaults to false when absent. A failure only shows a toast, and
                // only if a message was sent; the pay button's state is left unchanged.
                boolean isSuccess = intent.getBooleanExtra("isPaySuccess", false);
                String msg = intent.getStringExtra("payFailMsg");

                LogUtil.d(TAG, "isSuccess = " + isSuccess);
                LogUtil.d(TAG, "msg = " + msg);

                if (isSuccess) {
                    //支付成功
                    paymentOrderSuccess();
                } else {
                    //支付失败
                    if (StringHelper.isNotEmpty(msg)) {
                        ToastHelper.show(msg);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // The page-start call here pairs with the page-end call in onPause under the same page
        // name.
        MobclickAgent.onPageStart("ConfirmOrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ConfirmOrderFragment");
    }
}
