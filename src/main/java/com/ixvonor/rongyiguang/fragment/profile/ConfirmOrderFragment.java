/*
 * Shows a pending order's price, discounts and payment deadline, lets the user pick Alipay or
 * WeChat, and drives payment until the server confirms it. Loading starts from onActivityCreated
 * through onRefresh. The controller's answer arrives in handleOrderDetail, which fills the views
 * and starts the countdown. A pay tap goes through submitPayment to a PaySignController, whose
 * PaySignCallback hands the signed request to PayHelper or a web page. Success comes back through
 * onPayResult, a WeChat EventBus string or a local broadcast, and each path leads to
 * notifyPaySuccess. The flags paySuccessPending, retryCount and payCompleted link these callbacks.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.OrderDetail;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.model.OrderSuccessDetailModel;
import com.ixvonor.rongyiguang.model.PaySignModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.coupon.PaySignController;
import com.ixvonor.rongyiguang.network.controller.order.OrderPaySuccessController;
import com.ixvonor.rongyiguang.network.controller.order.SubmitOrderController;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import msp.PayHelper;

/**
 * 确认订单
 */
public class ConfirmOrderFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, UiDisplayListener, PayHelper.PayOrderListener {

    /**
     * The view fields down to deductibleLayout have no access modifier, so
     * ConfirmOrderFragment$$ViewInjector in the same package can assign them. They are null before
     * injection and after reset.
     */
    TextView priceText;

    TextView numberText;

    TextView allPriceText;

    ImageView wechatCheckIcon;

    CardView paymentTypeCard;

    Button payButton;

    TextView rebateText;

    TextView scoreNameText;

    View rebateLayout;

    View scoreLayout;

    SwipeRefreshLayout swipeRefreshLayout;

    ImageView alipayCheckIcon;

    TextView payTimeLeftText;

    LinearLayout payTimeLayout;

    View alipayLayout;

    TextView deductibleText;

    LinearLayout deductibleLayout;

    private SubmitOrderController submitOrderController;

    private PaySignController paySignController;

    private OrderPaySuccessController orderPaySuccessController;

    /**
     * The chosen payment type is 0 after selectAliPay (and by default) and 2 after
     * selectWechatPay. startPayment, isPayAvailable and updatePayTypeIcons branch only on these
     * two values.
     */
    private int payType = 0;

    /**
     * Created lazily by PaySignCallback on the first type 3 or type 5 sign result, reused after
     * that, and released in onDestroy.
     */
    PayHelper payHelper;

    /**
     * The order on screen. It is first read from the arguments, then replaced by the first item of
     * each successful confirmOrder response.
     */
    OrderDetail orderDetail;

    /**
     * True while a confirmation request is in flight. notifyPaySuccess skips when it is set, and
     * OrderPaySuccessCallback clears it on both success and failure, so at most one confirmation
     * runs at a time.
     */
    boolean paySuccessPending;

    /**
     * Counts confirmation attempts, starting at 1. retryPaySuccess retries only while it is below
     * 3, so a failed check gets at most two more tries before the pay button comes back. A
     * non-empty success result resets it to 1.
     */
    int retryCount = 1;

    /**
     * Set when a WeChat event or a success broadcast reports payment. While it is set, showDialog
     * no longer warns the user about leaving.
     */
    boolean payCompleted = false;

    String orderId;

    CountDownTimer payCountDownTimer;

    /**
     * Set to true by updatePayDownTime when the server reports a remaining time of "0", and to
     * false for any other non-empty value.
     */
    private boolean isOutTime = false;

    /**
     * True only after a positive deadline has started a timer. onResume checks it before offering
     * the leave warning.
     */
    private boolean countingDown = false;

    /**
     * Number of onResume calls so far. The first call is the initial display, so showDialog acts
     * only from the second call on.
     */
    private int resumeCount = 0;

    /**
     * Both values travel in the arguments bundle so onCreate can read them back. An empty orderId
     * means no SubmitOrderController is created, and onRefresh then does nothing.
     */
    public static ConfirmOrderFragment newInstance(OrderDetail orderDetail, String orderId) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", orderDetail);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isOutTime() {
        return isOutTime;
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_confirm_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderDetail and orderId stay null, so the screen shows nothing and a
        // refresh does nothing.
        if (getArguments() != null) {
            orderDetail = getArguments().getParcelable("data");
            orderId = getArguments().getString("orderId");
            if (StringHelper.isNotEmpty(orderId)) {
                submitOrderController = new SubmitOrderController(this);
            }
        }
        // PayResultReceiver handles both actions. The receiver and the EventBus subscription stay
        // registered until onDestroy removes them.
        IntentFilter intentFilter = new IntentFilter("com.rongyiguang.couponPaySuccess");
        intentFilter.addAction("com.rongyiguang.couponPayAliWebSuccess");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(payResultReceiver, intentFilter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first server load starts only after the view exists, because onRefresh touches
        // swipeRefreshLayout and payButton.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPayOptions();
    }

    private void setupPayOptions() {
        boolean nativeSwitch = mSharedPreferencesHelper.getBoolean("aliSdkEnable", true);
        boolean webSwitch = mSharedPreferencesHelper.getBoolean("aliWebEnable", true);
        boolean isInstall = PayHelper.isAlipayInstalled(getActivity());
        // Example: with both switches on and Alipay not installed, the row stays visible because
        // the web path can still be used. The row is hidden only when the web switch is off and
        // either the SDK switch is off or the app is missing.
        if ((!nativeSwitch && !webSwitch) || (nativeSwitch && !isInstall && !webSwitch)) {
            alipayLayout.setVisibility(View.GONE);
        } else {
            alipayLayout.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        // Fills the views at once from the argument order, so the screen is not blank while the
        // server call runs.
        if (orderDetail != null) {
            showOrderDetail(orderDetail);
        }
    }

    @Override
    public void onRefresh() {
        // Pay stays disabled until handleOrderDetail re-enables it, so the user cannot pay against
        // an order that is still reloading.
        if (submitOrderController != null && StringHelper.isNotEmpty(orderId)) {
            swipeRefreshLayout.setRefreshing(true);
            submitOrderController.confirmOrder(orderId);
            payButton.setEnabled(false);
        }
    }

    private void showOrderDetail(OrderDetail orderDetail) {
        if (orderDetail != null) {
            String priceText = String.format(getString(R.string.price_symbol_format), orderDetail.price);
            this.priceText.setText(priceText);
            numberText.setText(String.valueOf(orderDetail.number));
            String allPriceText = String.format(getString(R.string.price_symbol_format), orderDetail.totalCost);
            this.allPriceText.setText(allPriceText);
            // The payment type card shows only for a positive total. A free order is settled
            // without choosing a channel (see submitPayment).
            if (orderDetail.totalCost > 0) {
                ViewHelper.setGone(paymentTypeCard, false);
            } else {
                ViewHelper.setGone(paymentTypeCard, true);
            }
            // Each discount row shows only when its string is non-empty and not exactly "0". A
            // value such as "0.00" fails the equals check and is still shown.
            if (StringHelper.isNotEmpty(orderDetail.discount)) {
                if (!orderDetail.discount.equals("0")) {
                    rebateText.setText(String.format(getString(R.string.rebate_discount_format), orderDetail
                            .discount));
                    rebateLayout.setVisibility(View.VISIBLE);
                } else {
                    rebateLayout.setVisibility(View.GONE);
                }
            } else {
                rebateLayout.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(orderDetail.platformRebateAmount)) {
                if (!orderDetail.platformRebateAmount.equals("0")) {
                    deductibleText.setText(String.format(getString(R.string.rebate_discount_format), orderDetail
                            .platformRebateAmount));
                    deductibleLayout.setVisibility(View.VISIBLE);
                } else {
                    deductibleLayout.setVisibility(View.GONE);
                }
            } else {
                deductibleLayout.setVisibility(View.GONE);
            }
            if (StringHelper.isNotEmpty(orderDetail.scoreDiscount)) {
                if (!orderDetail.scoreDiscount.equals("0")) {
                    scoreNameText.setText(String.format(getString(R.string.rebate_discount_format), orderDetail
                            .scoreDiscount));
                    scoreLayout.setVisibility(View.VISIBLE);
                } else {
                    scoreLayout.setVisibility(View.GONE);
                }
            } else {
                scoreLayout.setVisibility(View.GONE);
            }
            // When stock has run out, the pay button is hidden and the server's message appears as
            // a toast.
            if (orderDetail.noInventory) {
                ViewHelper.setGone(payButton, true);
                ToastHelper.show(getActivity(), orderDetail.message);
            } else {
                ViewHelper.setGone(payButton, false);
            }
        }
    }

    /**
     * Runs on a pay tap. A positive total goes through startPayment. Otherwise a sign request with
     * channel code "1" is sent at once, and payType is ignored.
     */
    void submitPayment() {
        if (orderDetail != null) {
            if (orderDetail.totalCost > 0) {
                startPayment();
            } else {
                if (paySignController == null){
                    paySignController = new PaySignController(paySignListener);
                }
                // The controller's payMethod field carries the order id and its orderId field
                // carries the channel code. If the answer has type 1, PaySignCallback sees the
                // zero total, skips the web page and calls notifyPaySuccess.
                paySignController.payMethod = orderDetail.orderId;
                paySignController.orderId = "1";
                swipeRefreshLayout.setRefreshing(true);
                payButton.setEnabled(false);
                paySignController.refresh();
            }
        }
    }

    /**
     * Picks a channel code for the sign request. With Alipay selected, the code is "3" when the
     * SDK switch is on and the app is installed. Otherwise it is "1" if the web switch allows it.
     * If neither applies, a toast shows and no request is sent. WeChat uses "5", but only after
     * isPayAvailable confirms support.
     */
    private void startPayment() {
        if (isPayAvailable()) {
            if (paySignController == null){
                paySignController = new PaySignController(paySignListener);
            }
            paySignController.payMethod = orderDetail.orderId;
            if (payType == 0) {
                boolean isInstall = PayHelper.isAlipayInstalled(getActivity());
                boolean nativeSwitch = mSharedPreferencesHelper.getBoolean("aliSdkEnable", true);
                boolean webSwitch = mSharedPreferencesHelper.getBoolean("aliWebEnable", true);
                if (nativeSwitch) {
                    if (isInstall) {
                        paySignController.orderId = "3";
                    } else if (webSwitch) {
                        paySignController.orderId = "1";
                    } else {
                        ToastHelper.show(getActivity(), getString(R.string.alipay_unavailable));
                        return;
                    }
                } else if (webSwitch) {
                    paySignController.orderId = "1";
                }
            } else if (payType == 2) {
                paySignController.orderId = "5";
            }
            // The button stays disabled until PaySignCallback re-enables it on either outcome,
            // which blocks a second submission meanwhile.
            payButton.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
            paySignController.refresh();
        }
    }

    /**
     * Only WeChat is checked here; Alipay availability is decided inside startPayment. The result
     * is true for any other payType.
     */
    private boolean isPayAvailable(){
        boolean available = true;
        if (payType == 2){
            available = PayHelper.isWechatPaySupported(getActivity());
            if (!available){
                ToastHelper.show(getActivity(), R.string.wechat_pay_unsupported);
            }
        }
        return available;
    }

    void selectAliPay() {
        payType = 0;
        updatePayTypeIcons();
    }

    void selectWechatPay() {
        payType = 2;
        updatePayTypeIcons();
    }

    /**
     * Any payType other than 0 or 2 leaves both icons as they are.
     */
    private void updatePayTypeIcons() {
        if (payType == 0) {
            alipayCheckIcon.setImageResource(R.drawable.check_on);
            wechatCheckIcon.setImageResource(R.drawable.check_off);
        } else if (payType == 2) {
            alipayCheckIcon.setImageResource(R.drawable.check_off);
            wechatCheckIcon.setImageResource(R.drawable.check_on);
        }
    }

    /**
     * PayHelper calls this with the payment result. On failure the button is re-enabled so the
     * user can try again. On success the server is asked to confirm the order.
     */
    @Override
    public void onPayResult(boolean b, String str) {
        LogUtils.d(TAG, "-->paySuccess");
        LogUtils.d(TAG, "paySuccess --> isSuccess" + b);
        LogUtils.d(TAG, "paySuccess --> msg" + str);
        if (b) {
            notifyPaySuccess();
        } else {
            ToastHelper.show(getActivity(), getActivity().getString(R.string.pay_result_failed));
            if (payButton != null) {
                payButton.setEnabled(true);
            }
        }
    }

    /**
     * Acts only with a known order id and no confirmation already pending. The controller is built
     * once, so it keeps the order id it was first given. The callback clears paySuccessPending
     * before deciding whether to retry.
     */
    final void notifyPaySuccess() {
        LogUtils.d(TAG, "paySuccess --> id" + (orderDetail != null ? orderDetail.orderId : null));
        if (orderDetail != null && StringHelper.isNotEmpty(orderDetail.orderId)) {
            if (!paySuccessPending) {
                if (orderPaySuccessController == null) {
                    orderPaySuccessController = new OrderPaySuccessController(orderPaySuccessListener);
                    orderPaySuccessController.orderId = orderDetail.orderId;
                }
                swipeRefreshLayout.setRefreshing(true);
                orderPaySuccessController.loadData();
                payButton.setEnabled(false);
                paySuccessPending = true;
            }
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        handleOrderDetail((ConfirmOrderDetailModel) data);
    }

    /**
     * Takes the first order in the result list. A missing meta or an empty list under status 0
     * shows the generic load-failed toast. A non-zero status shows the server message if there is
     * one. Pay is re-enabled only on success.
     */
    public void handleOrderDetail(ConfirmOrderDetailModel result) {
        swipeRefreshLayout.setRefreshing(false);
        if (result != null && result.meta != null) {
            if (result.meta.status == 0) {
                if (result.result != null && result.result.size() > 0) {
                    orderDetail = result.result.get(0);
                    showOrderDetail(orderDetail);
                    payButton.setEnabled(true);
                    updatePayDownTime(result);
                } else {
                    ToastHelper.show(getActivity(), R.string.order_info_load_failed);
                }
            } else {
                if (StringHelper.isNotEmpty(result.meta.msg)) {
                    ToastHelper.show(getActivity(), result.meta.msg);
                }
            }
        } else {
            ToastHelper.show(getActivity(), R.string.order_info_load_failed);
        }
    }

    private UiDisplayListener<PaySignModel> paySignListener = new PaySignCallback(this);
    private UiDisplayListener<OrderSuccessDetailModel> orderPaySuccessListener = new OrderPaySuccessCallback(this);

    @Override
    public void onLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.order_info_load_failed);
    }

    /**
     * payDownTime is a string of seconds. "0" closes the order. A positive value such as "90"
     * starts a 90000 ms timer that ticks every 1000 ms, cancelling any earlier timer so two never
     * run at once. A negative or empty value hides the countdown row.
     */
    private void updatePayDownTime(ConfirmOrderDetailModel orderDetailModel) {
        if (StringHelper.isNotEmpty(orderDetailModel.payDownTime)) {
            if ("0".equals(orderDetailModel.payDownTime)) {
                isOutTime = true;
                payTimeLayout.setVisibility(View.GONE);
                payButton.setText(getString(R.string.order_closed));
                payButton.setEnabled(false);
            } else {
                isOutTime = false;
                payButton.setText(getString(R.string.pay_now_button));
                payButton.setEnabled(true);
                if (Integer.parseInt(orderDetailModel.payDownTime) > 0) {
                    countingDown = true;
                    payTimeLayout.setVisibility(View.VISIBLE);
                    long seconds = Long.valueOf(orderDetailModel.payDownTime);
                    if (payCountDownTimer != null) {
                        payCountDownTimer.cancel();
                    }
                    payCountDownTimer = new PayCountDownTimer(this, seconds * 1000, 1000);
                    payCountDownTimer.start();
                } else if (Integer.parseInt(orderDetailModel.payDownTime) < 0) {
                    countingDown = false;
                    payTimeLayout.setVisibility(View.GONE);
                }
            }
        } else {
            payTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Splits whole seconds into minutes and seconds; for example, 725 gives 12 and 5. The coloured
     * spans use fixed offsets into the formatted text. The minutes start at index 7 and take two
     * characters when min is above 9, otherwise one. The seconds span runs from after the
     * separator to one character before the end.
     */
    final void updateCountdownText(long timeLeft) {
        long min = timeLeft / 60;
        long sec = timeLeft - (min * 60);
        String content = String.format(getString(R.string.pay_countdown_format), min, sec);
        Spannable spannableContent = new SpannableString(content);
        if (min > 9) {
            spannableContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_pink)),
                    7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_pink)),
                    10, content.length() - 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_pink)),
                    7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_pink)),
                    9, content.length() - 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        payTimeLeftText.setText(spannableContent);
    }

    /**
     * OrderPaySuccessCallback calls this when confirmation fails or returns nothing. With
     * retryCount at 1 or 2 it retries at once. At 3 it stops and re-enables pay. The checking
     * toast shows on every call, including the last.
     */
    final void retryPaySuccess() {
        swipeRefreshLayout.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.pay_result_checking);
        if (retryCount < 3) {
            retryCount += 1;
            notifyPaySuccess();
        } else {
            payButton.setEnabled(true);
        }
    }

    private BroadcastReceiver payResultReceiver = new PayResultReceiver(this);

    /**
     * Each controller's listener is set to null to cut its link back to this fragment. The timer
     * is cancelled so onTick stops touching views, and both subscriptions made in onCreate are
     * removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderPaySuccessController != null) {
            orderPaySuccessController.setListener(null);
            orderPaySuccessController = null;
        }
        if (submitOrderController != null) {
            submitOrderController.setListener(null);
            submitOrderController = null;
        }
        if (payHelper != null) {
            payHelper.release();
            payHelper = null;
        }
        if (paySignController != null){
            paySignController.setListener(null);
        }
        if (payCountDownTimer != null) {
            payCountDownTimer.cancel();
        }
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(payResultReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers String events here. A WeChat success confirms the order and marks it paid.
     * A WeChat failure only shows a toast. The coupon success string finishes the hosting
     * activity.
     */
    public void onEvent(String event){
        switch (event){
            case "iwxPaySuccess":
                notifyPaySuccess();
                payCompleted = true;
                break;
            case "iwxPayFail":
                ToastHelper.show(getActivity(), getActivity().getString(R.string.wechat_pay_failed));
                break;
            case "com.rongyiguang.couponPaySuccess":
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        resumeCount += 1;
        if (countingDown){
            showDialog(resumeCount);
        }
    }

    /**
     * Shows the warning at most once per order, because the preference keyed by orderId is set to
     * true right after the dialog shows. It is also skipped once payment has completed and on the
     * first resume.
     */
    public void showDialog(int count){
        boolean value = mSharedPreferencesHelper.getBoolean(orderId);
        if (!payCompleted && !value && count > 1){
            new MaterialDialog.Builder(getActivity())
                    .content(getString(R.string.pay_leave_confirm))
                    .positiveText(getString(R.string.dialog_ok))
                    .callback(new PayHintDismissCallback(this))
                    .show();
            mSharedPreferencesHelper.putBoolean(orderId, true);
        }
    }
}
