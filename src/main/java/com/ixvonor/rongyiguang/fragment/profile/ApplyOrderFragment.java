/*
 * Runs the order confirmation screen for one item. It loads the item's order detail, lets the user
 * set a quantity, pick a cash rebate or a deductible coupon, and optionally spend points, then
 * recomputes the payable amount and submits the order. Most changes to quantity or discounts
 * untick the points box, refresh maxIntegralParam through updateCouponParam, and ask the server
 * for the new points cap through requestMaxIntegral; that reply then updates the hint and the
 * total. Submitting needs a bound phone: without one, pendingSubmit makes a successful bind
 * trigger submitOrder. Coupon choices arrive as EventBus events, and bind or payment news arrives
 * by local broadcast, EventBus or activity results.
 */
package com.ixvonor.rongyiguang.fragment.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.bean.DeductibleCoupon;
import com.ixvonor.rongyiguang.bean.OrderDetail;
import com.ixvonor.rongyiguang.bean.PostOrderDetail;
import com.ixvonor.rongyiguang.bean.PostOrders;
import com.ixvonor.rongyiguang.bean.RebateDetail;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.model.CouponGetMaxIntegralModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.OrderDetailModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.BindPhoneNumberController;
import com.ixvonor.rongyiguang.network.controller.account.GetAuthCode4BindPhoneController;
import com.ixvonor.rongyiguang.network.controller.coupon.GetCouponMaxIntegralController;
import com.ixvonor.rongyiguang.network.controller.coupon.GroupOrderDetailController;
import com.ixvonor.rongyiguang.network.controller.order.SubmitOrderController;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCouponParam;
import com.ixvonor.rongyiguang.param.CouponMaxIntegralParam;
import com.ixvonor.rongyiguang.param.RedEnvelopeListParam;
import com.ixvonor.rongyiguang.ui.BindPhoneNumberActivity;
import com.ixvonor.rongyiguang.ui.CalculateScoreActivity;
import com.ixvonor.rongyiguang.ui.ChooseDeductibleCouponActivity;
import com.ixvonor.rongyiguang.ui.CommodityRebateActivity;
import com.ixvonor.rongyiguang.ui.OrderPaySelectionActivity;
import com.ixvonor.rongyiguang.utils.AnimationHelper;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Acts as the pull-to-refresh listener and as the UiDisplayListener for the order-detail request
 * only. Every other request reports to its own listener field below.
 */
public class ApplyOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiDisplayListener {

    // -------------------- 常量 --------------------

    /** 短信验证码倒计时秒数 */
    private static final int SMS_COUNTDOWN_SECONDS = 60;

    // -------------------- 视图注入 (butterknife) --------------------

    View afterSaleFirst;
    /**
     * The four after-sale icons map by position to the first four entries of the order's
     * afterSaleService list, and afterSaleContainer is hidden when none of them is shown.
     */
    View afterSaleSecond;
    View afterSaleThird;
    View afterSaleFourth;
    View afterSaleContainer;
    TextView payAmountText;
    TextView priceText;
    TextView limitText;
    TextView totalPriceText;

    /**
     * These inputs are read only by checkPhoneInput and checkAuthCodeInput, which copy the trimmed
     * text into phoneNumber and authCode for the controllers.
     */
    MaterialEditText phoneInput;
    MaterialEditText authCodeInput;
    TextView phoneText;

    /**
     * checkPhoneInput both validates the phone field and stores it in phoneNumber, which the
     * controller then sends. The button is disabled while the 60-second countdown runs, and
     * authCodeListener re-enables it early when the request fails or returns null.
     */
    void onSendCodeClicked() {
        if (!checkPhoneInput()) {
            return;
        }
        if (authCodeController == null) {
            authCodeController = new GetAuthCode4BindPhoneController(authCodeListener);
        }
        authCodeController.phone = phoneNumber;
        authCodeController.loadData();
        sendCodeButton.setEnabled(false);
        startAuthCodeTimer();
    }

    Button sendCodeButton;

    CardView phoneCard;
    CardView couponCard;
    SwipeRefreshLayout refreshLayout;
    TextView remarkText;

    /**
     * Ignored while a points-cap request is in flight, so the count cannot change under a pending
     * reply. At maxBuyCount nothing happens. Otherwise the deductible coupon is dropped because it
     * was chosen for the old count, points are unticked, and the cap is requested again for the
     * new count.
     */
    void increaseBuyCount() {
        if (isLoadingMaxIntegral) {
            return;
        }
        if (buyCount < maxBuyCount) {
            buyCount++;
            selectedCoupon = null;
            updateQuantityViews();
            // Unticking fires the checkbox listener only if it was ticked; that listener unlocks
            // the rebate and coupon rows and resets the points text.
            scoreCheckBox.setChecked(false);
            updateCouponParam();
            requestMaxIntegral();
        }
    }

    /**
     * Mirror of increaseBuyCount with a floor of 1 instead of a ceiling, including the same reset
     * of coupon and points and the same new cap request.
     */
    void decreaseBuyCount() {
        if (isLoadingMaxIntegral) {
            return;
        }
        if (buyCount > 1) {
            buyCount--;
            selectedCoupon = null;
            updateQuantityViews();
            scoreCheckBox.setChecked(false);
            updateCouponParam();
            requestMaxIntegral();
        }
    }

    ImageView couponArrowIcon;
    ImageView increaseIcon;
    ImageView decreaseIcon;

    TextView deductibleText;
    TextView rebateDiscountText;
    LinearLayout rebateLayout;
    LinearLayout deductibleLayout;
    TextView quantityText;

    Button submitButton;
    TextView limitTimeHint;
    LinearLayout limitTimeLayout;
    TextView scoreInput;
    ImageView scoreArrowIcon;
    View scoreLayout;

    CheckBox scoreCheckBox;
    TextView deductionText;
    TextView scoreHintText;

    /**
     * Each controller is created lazily on first use and has its listener set to null in
     * onDestroy.
     */
    private GroupOrderDetailController orderDetailController;
    private GetCouponMaxIntegralController maxIntegralController;
    private GetAuthCode4BindPhoneController authCodeController;
    private BindPhoneNumberController bindPhoneController;
    private SubmitOrderController submitOrderController;
    private OrderDetail orderDetail;
    /**
     * Request body for the points-cap call. updateCouponParam fills it, and every caller of
     * requestMaxIntegral in this class runs updateCouponParam first.
     */
    private CouponMaxIntegralParam maxIntegralParam;
    /** 考虑了已购买数量之后，本单最大的购买数量 */
    private int maxBuyCount;
    /** 总库存量。总库存量是没有考虑已购买数量的。 */
    private int remainingAmount;
    /** 落单时选择的现金券 */
    RebateDetail selectedRebate;
    /** 落单时选择的抵扣券 */
    DeductibleCoupon selectedCoupon;
    /** 最大可使用积分 */
    int maxScore;
    /**
     * Money value of one point. For example, 500 points deduct 500 × 0.01 = 5.00. The same rate is
     * passed to CalculateScoreActivity as "percent".
     */
    float scorePercent = 0.01f;
    /** 单价 */
    private float unitPrice;
    /** 是否正在加载最大积分数 */
    boolean isLoadingMaxIntegral;
    /** 是否限时抢购 */
    private boolean limitTimeEnabled = false;

    /** 短信验证码相关 */
    private int countdownSeconds = SMS_COUNTDOWN_SECONDS;
    /** 登录后的手机号码；输入的待绑定的手机号码 */
    String phoneNumber;
    /**
     * Trimmed text of authCodeInput, set by checkAuthCodeInput and sent by bindPhoneNumber.
     */
    private String authCode;
    /**
     * Taken from the "id" argument in onCreate; onRefresh loads the order detail for this id.
     */
    private String orderId;
    /**
     * Current quantity. The +/- handlers keep it between 1 and maxBuyCount, and it is sent both in
     * the points-cap request and in the order line.
     */
    int buyCount = 1;
    /**
     * Points the user intends to spend. They are counted in the total and in the submitted order
     * only while scoreCheckBox is ticked.
     */
    int useScore = 0;

    /** 是否已绑定手机号 */
    boolean phoneBound = false;
    /**
     * Set when submit is pressed without a bound phone. A successful bind then calls submitOrder,
     * and a bind failure or any submit reply clears it again.
     */
    boolean pendingSubmit = false;

    /**
     * Bound to the looper of the thread that constructs the fragment. It schedules the 6-second
     * tasks that stop the arrow shakes, and all its callbacks are removed in onDestroy.
     */
    private Handler mHandler = new Handler();

    /**
     * The duration is fixed when this field initializer runs, with countdownSeconds at 60, so the
     * timer runs 60 × 1000 = 60 000 ms and ticks every 1000 ms.
     */
    private CountDownTimer authCodeTimer = new CountDownTimer(countdownSeconds * 1000, 1000L) {

        @Override
        public void onFinish() {
            sendCodeButton.setText(getString(R.string.get_auth_code));
            sendCodeButton.setEnabled(true);
            countdownSeconds = SMS_COUNTDOWN_SECONDS;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left by integer division; for example, 42 500 ms left
            // displays "42".
            sendCodeButton.setText((millisUntilFinished / 1000) + "");
        }
    };

    private UiDisplayListener<VerifyCodeModel> authCodeListener = new UiDisplayListener<VerifyCodeModel>() {

        @Override
        public void onDataLoaded(VerifyCodeModel data) {
            // A null reply counts as a failure, so the countdown stops and the send button can be
            // used again at once.
            if (data == null) {
                resetAuthCodeTimer();
                return;
            }
            authCodeInput.requestFocus();
        }

        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), R.string.auth_code_failed);
            resetAuthCodeTimer();
        }
    };

    private UiDisplayListener<DefaultModel> bindPhoneListener = new UiDisplayListener<DefaultModel>() {

        @Override
        public void onDataLoaded(DefaultModel data) {
            // The bind is recorded before the pending submit is resumed, so submitOrder runs with
            // the newly bound phoneNumber that checkPhoneInput stored.
            phoneBound = true;
            if (pendingSubmit) {
                submitOrder();
                pendingSubmit = false;
            }
            phoneText.setText(String.format(getString(R.string.current_phone_number), phoneNumber));
            if (data != null && data.meta != null) {
                ToastHelper.show(getActivity(), data.meta.msg);
            }
        }

        @Override
        public void onLoadFailed() {
            pendingSubmit = false;
            ToastHelper.show(getActivity(), R.string.bind_phone_failed);
        }
    };

    /**
     * 延时后停止优惠券箭头的晃动
     */
    private Runnable clearCouponAnimTask = new Runnable() {

        @Override
        public void run() {
            stopCouponAnimation();
        }
    };

    /**
     * Posted 6000 ms after the score arrow starts shaking, so that the shake stops on its own.
     */
    private Runnable clearScoreAnimTask = new Runnable() {

        @Override
        public void run() {
            stopScoreAnimation();
        }
    };

    private UiDisplayListener<ConfirmOrderDetailModel> submitOrderListener = new UiDisplayListener<ConfirmOrderDetailModel>() {

        @Override
        public void onDataLoaded(ConfirmOrderDetailModel data) {
            // Both outcomes dismiss the dialog and re-enable the submit button that submitOrder
            // disabled, so the user can try again.
            ProgressDialogHelper.dismissCurrent();
            submitButton.setEnabled(true);
            pendingSubmit = false;
            if (data == null || data.meta == null) {
                ToastHelper.show(getActivity(), R.string.server_error);
                return;
            }
            // Status 0 opens payment with the first result entry, or null when the result list is
            // empty, plus the "title" argument. Request code 0 is handled in onActivityResult.
            if (data.meta.status == 0) {
                Intent paySelection = new Intent(getActivity(), OrderPaySelectionActivity.class);
                paySelection.putExtra("data", data.result != null && !data.result.isEmpty() ? data.result.get(0) : null);
                paySelection.putExtra("content", getArguments() != null ? getArguments().getString("title") : null);

                startActivityForResult(paySelection, 0);
            } else  {
                ToastHelper.show(getActivity(), data.meta.msg);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            pendingSubmit = false;
            submitButton.setEnabled(true);
            ToastHelper.show(getActivity(), R.string.server_error);
        }
    };

    private UiDisplayListener<CouponGetMaxIntegralModel> maxIntegralListener = new UiDisplayListener<CouponGetMaxIntegralModel>() {

        @Override
        public void onDataLoaded(CouponGetMaxIntegralModel data) {
            ProgressDialogHelper.dismissCurrent();
            // Cleared in both outcomes so the +/- buttons respond again; on failure maxScore keeps
            // its previous value.
            isLoadingMaxIntegral = false;
            if (data != null && data.isSuccess()) {
                maxScore = data.result;
                scoreHintText.setText(String.format(getString(R.string.max_score), maxScore));
                if (scoreCheckBox.isChecked()) {
                    // With points ticked, the new cap replaces any smaller or larger amount the
                    // user had. For example, a cap of 300 sets the deduction to 3.00 and the field
                    // to "300".
                    useScore = maxScore;
                    setFormatText(useScore * scorePercent);
                    scoreInput.setText(String.valueOf(useScore));
                    if (useScore > 0) {
                        restartScoreAnimation();
                    }
                }
                updateTotalPrice();
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            isLoadingMaxIntegral = false;
        }
    };

    /**
     * 收到绑定手机或支付成功的广播
     */
    private BroadcastReceiver couponReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The bound number is read back from shared preferences, not from the intent. The
            // label is set even when the number is empty, but phoneBound is set only for a
            // non-empty number.
            if (StringHelper.isNotEmpty(intent.getAction())) {
                if ("com.rongyiguang.bindphone".equals(intent.getAction())) {
                    phoneNumber = mSharedPreferencesHelper.getString("bindPhoneNumber");
                    if (StringHelper.isNotEmpty(phoneNumber)) {
                        phoneBound = true;
                    }
                    phoneText.setText(phoneNumber);
                    phoneText.setTextColor(getResources().getColor(R.color.ry_black));
                    return;
                }
                if ("com.rongyiguang.couponPaySuccess".equals(intent.getAction())) {
                    getActivity().finish();
                }
            }
        }
    };

    // -------------------- 订单详情回调 --------------------

    @Override
    public void onDataLoaded(Object model) {
        // Only the order-detail controller uses this fragment as its listener, so every model
        // arriving here is cast to OrderDetailModel.
        OrderDetailModel orderDetail = (OrderDetailModel) model;
        onOrderDetailLoaded(orderDetail);
    }

    // -------------------- interface, base from super --------------------

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_apply_order;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onViewCreated has run setupViews; onRefresh needs
        // refreshLayout.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onRefresh() {
        // Also the pull-to-refresh callback. The spinner started here is stopped in
        // onOrderDetailLoaded or onLoadFailed.
        if (orderDetailController == null) {
            orderDetailController = new GroupOrderDetailController(this);
        }
        refreshLayout.setRefreshing(true);
        orderDetailController.loadOrderDetail(orderId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The receiver and the EventBus registration made here are both undone in onDestroy.
        registerCouponReceiver();
        // Starts from the number saved by an earlier bind, and updatePhoneState treats any
        // non-empty value as already bound.
        phoneNumber = mSharedPreferencesHelper.getString("bindPhoneNumber");
        if (getArguments() != null) {
            orderId = getArguments().getString("id");
            String title = getArguments().getString("title");
            if (StringHelper.isNotEmpty(title)) {
                getActivity().setTitle(title);
            }
            limitTimeEnabled = getArguments().getBoolean("ifLimitTime");
        }
        EventBus.getDefault().register(this);
    }

    private void registerCouponReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rongyiguang.couponPaySuccess");
        filter.addAction("com.rongyiguang.bindphone");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(couponReceiver, filter);
    }

    // -------------------- set up views --------------------

    private void setupViews() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.list_refresh_1, R.color.list_refresh_2, R.color.list_refresh_3, R.color.list_refresh_4);
        bindListeners();
        // remainingAmount is still 0 here, so both +/- icons start disabled until the order detail
        // arrives.
        updateQuantityViews();

        updatePhoneState();

        if (limitTimeEnabled) {
            limitTimeLayout.setVisibility(View.VISIBLE);
            limitTimeHint.setText(Html.fromHtml(getString(R.string.limit_time_hint)));
        } else {
            limitTimeLayout.setVisibility(View.GONE);
        }
        submitButton.setText(R.string.order_submit);
        // Submit stays disabled until onOrderDetailLoaded receives a successful result.
        submitButton.setEnabled(false);
    }

    private void bindListeners() {
        // 积分输入变化时刷新抵扣金额
        scoreInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Points typed or restored count only while the box is ticked. Unticking writes
                // the placeholder text, and this early return ignores it.
                if (!scoreCheckBox.isChecked()) {
                    return;
                }
                try {
                    // For example, " 120 " parses to 120 and gives 1.2; text that is not a number,
                    // such as an empty field, gives 0.
                    useScore = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    useScore = 0;
                }
                setFormatText(useScore * scorePercent);
                updateTotalPrice();
            }
        });
        scoreCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (scoreInput == null || scoreCheckBox == null) {
                    return;
                }
                // Ticking locks the rebate and coupon rows and applies the full cap. The setText
                // call also fires the watcher above, which reads the same value back into
                // useScore.
                if (scoreCheckBox.isChecked()) {
                    rebateLayout.setEnabled(false);
                    deductibleLayout.setEnabled(false);
                    useScore = maxScore;
                    setFormatText(useScore * scorePercent);
                    scoreInput.setText(String.valueOf(maxScore));
                    if (maxScore > 0) {
                        restartScoreAnimation();
                    }
                } else {
                    rebateLayout.setEnabled(true);
                    deductibleLayout.setEnabled(true);
                    scoreInput.setText(getString(R.string.score));
                    stopScoreAnimation();
                }
                updateTotalPrice();
            }
        });
    }

    /**
     * 设置拆分字体
     */
    final void setFormatText(double covertScoreToMoney) {
        // The string format must accept one floating-point argument. Only the first character of
        // the result is coloured with menu_text.
        String exchange = String.format(getString(R.string.exchange_score), covertScoreToMoney);
        SpannableString ss = new SpannableString(exchange);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.menu_text)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deductionText.setText(ss);
    }

    /**
     * 手机号码绑定状态
     */
    final void updatePhoneState() {
        // A stored number counts as bound. Both branches set the phone and coupon cards the same
        // way and differ only in the state passed for the submit button.
        if (StringHelper.isNotEmpty(phoneNumber)) {
            phoneText.setText(String.format(getString(R.string.current_phone_number), phoneNumber));
            phoneBound = true;
            ViewHelper.setViewState(phoneCard, true);
            ViewHelper.setViewState(couponCard, true);
            ViewHelper.setViewState(submitButton, false);
        } else {
            ViewHelper.setViewState(phoneCard, true);
            ViewHelper.setViewState(couponCard, true);
            ViewHelper.setViewState(submitButton, true);
        }
    }

    /**
     * Stops the countdown early and restores the send button label and enabled state, as after a
     * failed code request.
     */
    final void resetAuthCodeTimer() {
        authCodeTimer.cancel();
        sendCodeButton.setText(getString(R.string.get_auth_code));
        sendCodeButton.setEnabled(true);
        countdownSeconds = SMS_COUNTDOWN_SECONDS;
    }

    private void startAuthCodeTimer() {
        authCodeTimer.start();
        sendCodeButton.setEnabled(false);
    }

    void bindPhoneNumber() {
        // Checks the phone first, then the code, and stops with a toast at the first bad field.
        // Both checks also store the values that the controller sends.
        if (checkPhoneInput()) {
            if (!checkAuthCodeInput()) {
                return;
            }
        } else {
            return;
        }

        if (bindPhoneController == null) {
            bindPhoneController = new BindPhoneNumberController(bindPhoneListener);
        }
        bindPhoneController.authCode = authCode;
        bindPhoneController.phone = phoneNumber;
        bindPhoneController.loadData();
    }

    /**
     * 验证码是六位
     */
    private boolean checkAuthCodeInput() {
        // Accepts only a trimmed code of exactly 6 characters; for example, "12345" fails with
        // auth_code_error. Only the length is checked, not whether the characters are digits.
        authCode = authCodeInput.getText().toString().trim();
        if (StringHelper.isEmpty(authCodeInput)) {
            ToastHelper.show(getActivity(), getString(R.string.auth_code_empty));
        } else if (authCode.length() != 6) {
            ToastHelper.show(getActivity(), getString(R.string.auth_code_error));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 手机号码是十一位
     */
    private boolean checkPhoneInput() {
        // Overwrites phoneNumber with the field text even when the check fails. Only the length of
        // 11 is checked, not whether the characters are digits.
        phoneNumber = phoneInput.getText().toString().trim();
        if (StringHelper.isEmpty(phoneInput)) {
            ToastHelper.show(getActivity(), getString(R.string.phone_number_auth));
        } else if (phoneNumber.length() != 11 ) {
            ToastHelper.show(getActivity(), getString(R.string.get_auth_code_error));
        } else {
            return true;
        }
        return false;
    }

    private void showOrderDetail(OrderDetail orderDetail) {
        if (orderDetail == null) {
            return;
        }
        // The order of calls matters. fillOrderDetail sets remainingAmount and maxBuyCount before
        // updateQuantityViews reads them, and updateCouponParam copies the id and price before the
        // cap request that follows.
        fillOrderDetail(orderDetail);
        updateCouponParam();
        showAfterSaleServices(orderDetail.afterSaleService);
        updateQuantityViews();
    }

    private void fillOrderDetail(OrderDetail orderDetail) {
        // 剩下的量
        remainingAmount = orderDetail.restAmount;
        // A limitNum of 0 or less means there is no per-person limit, and the cap is just the
        // stock.
        if (orderDetail.limitNum > 0) {
            // 单人限购
            int buyable = orderDetail.limitNum - orderDetail.dailyBuyCount;
            if (buyable > 0) {
                // The cap is the smaller of the quota left and the stock. For example, limit 5
                // with 2 already bought leaves 3; with stock 10 the cap is 3, with stock 2 it is
                // 2.
                maxBuyCount = remainingAmount <= buyable ? remainingAmount : buyable;
            } else {
                // When the quota is used up, the cap becomes the smaller of limitNum and the
                // stock. For example, limit 5, 6 bought and stock 3 gives a cap of 3.
                maxBuyCount = remainingAmount > orderDetail.limitNum ? orderDetail.limitNum : remainingAmount;
            }
            String text = String.format(getString(R.string.item_limit), orderDetail.limitNum);
            limitText.setText(text);
        } else {
            maxBuyCount = remainingAmount;
            limitText.setText(R.string.item_no_limit);
        }
        priceText.setText(String.format(getString(R.string.item_price), orderDetail.price));
        unitPrice = orderDetail.price;
    }

    private void showAfterSaleServices(ArrayList<String> afterSaleServiceList) {
        // A null or empty list returns before any visibility is touched, leaving the icons as they
        // were.
        if (afterSaleServiceList == null || afterSaleServiceList.size() <= 0) {
            return;
        }
        boolean showGroup = false;

        // 第一个图标
        if (afterSaleServiceList.size() > 0 && "1".equals(afterSaleServiceList.get(0))) {
            afterSaleFirst.setVisibility(View.VISIBLE);
            showGroup = true;
        } else {
            afterSaleFirst.setVisibility(View.GONE);
        }

        // 第二个图标
        if (afterSaleServiceList.size() > 1 && "1".equals(afterSaleServiceList.get(1))) {
            afterSaleSecond.setVisibility(View.VISIBLE);
            showGroup = true;
        } else {
            afterSaleSecond.setVisibility(View.GONE);
        }

        // 第三个图标
        if (afterSaleServiceList.size() > 2 && "1".equals(afterSaleServiceList.get(2))) {
            afterSaleThird.setVisibility(View.VISIBLE);
            showGroup = true;
        } else {
            afterSaleThird.setVisibility(View.GONE);
        }

        // 第四个图标
        if (afterSaleServiceList.size() > 3 && "1".equals(afterSaleServiceList.get(3))) {
            afterSaleFourth.setVisibility(View.VISIBLE);
            showGroup = true;
        } else {
            afterSaleFourth.setVisibility(View.GONE);
        }

        // 四个都隐藏时，才隐藏这个group
        afterSaleContainer.setVisibility(showGroup ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing until the order detail has loaded. Called after every change to quantity,
     * discount or points so that the shown payable amount follows the current state.
     */
    final void updateTotalPrice() {
        if (orderDetail == null) {
            return;
        }
        // The price × count is rounded half-up to 2 places. For example, 19.9 × 3 gives 59.70.
        double total = new BigDecimal(orderDetail.price * buyCount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String text = String.format(getString(R.string.item_total_price), total);
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ry_price_color)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        totalPriceText.setText(String.format(getString(R.string.item_total_price), total));
        double deductible = 0;
        // The rebate counts only when it is ticked and has a discount text; its label is updated
        // only in that case.
        if (selectedRebate != null && StringHelper.isNotEmpty(selectedRebate.discount) && selectedRebate.isShowCheck) {
            deductible = Double.parseDouble(selectedRebate.discount);
            rebateDiscountText.setText(String.format(getString(R.string.cash_discount), selectedRebate.discount, selectedRebate.title));
        }

        double couponDeductible = 0;
        if (selectedCoupon != null && StringHelper.isNotEmpty(selectedCoupon.currentPrice)) {
            couponDeductible = Double.parseDouble(selectedCoupon.currentPrice);
            // The label is capped at the total, but the full coupon value is still subtracted. For
            // example, a total of 8 with a coupon of 10 shows 8.00 and then pays 0.
            double shownDeductible = total < couponDeductible ? total : couponDeductible;
            deductibleText.setText(String.format(getString(R.string.coupon_deductible), shownDeductible));
        }

        double payable = total
                - deductible
                - couponDeductible;
        // Floored at 0 before points are applied, and again after. For example, 59.70 − 10 − 0 =
        // 49.70, then 500 points bring it to 44.70.
        payable = payable < 0 ? 0 : payable;

        double score = scoreCheckBox.isChecked() ? useScore * scorePercent : 0;
        payable -= score;
        payable = payable < 0 ? 0 : payable;
        String payAmount = String.valueOf(new BigDecimal(payable).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

        payAmountText.setText(String.format(getActivity().getResources().getString(R.string.item_order_price), payAmount));
    }

    // -------------------- 我是优惠券 --------------------

    private void updateCouponParam() {
        // Copies the current discounts, item and count so the server prices the points cap for
        // this exact combination. Discounts that are not selected are sent as 0.
        if (maxIntegralParam == null) {
            maxIntegralParam = new CouponMaxIntegralParam();
        }
        float cashCoupon = 0;
        if (selectedRebate != null && StringHelper.isNotEmpty(selectedRebate.discount) && selectedRebate.isShowCheck) {
            cashCoupon = Float.parseFloat(selectedRebate.discount);
        }
        maxIntegralParam.couponAmount = cashCoupon;

        if (selectedCoupon != null && StringHelper.isNotEmpty(selectedCoupon.currentPrice)) {
            maxIntegralParam.platformRebateAmount = Double.valueOf(selectedCoupon.currentPrice);
        } else {
            maxIntegralParam.platformRebateAmount = 0d;
        }

        // The item id and unit price stay unset until the order detail has loaded.
        if (orderDetail != null) {
            maxIntegralParam.couponId = orderDetail.id;
            maxIntegralParam.unitPrice = orderDetail.price;
        }

        maxIntegralParam.num = buyCount;
    }

    void openDeductibleCoupons() {
        // Does nothing until a detail with an id has loaded. The current coupon code goes out as
        // "id" together with the item id, count and unit price. The choice is not read back
        // through onActivityResult; it is handled by onEvent(DeductibleCoupon).
        if (orderDetail == null || !StringHelper.isNotEmpty(orderDetail.id)) {
            return;
        }
        Intent deductibleCoupons = new Intent(getActivity(), ChooseDeductibleCouponActivity.class);
        ChooseDeductibleByCouponParam request = new ChooseDeductibleByCouponParam();
        request.couponId = orderDetail.id;
        request.num = buyCount;
        request.couponUnitPrice = orderDetail.price;
        if (selectedCoupon != null && StringHelper.isNotEmpty(selectedCoupon.code)) {
            deductibleCoupons.putExtra("id", selectedCoupon.code);
        }
        deductibleCoupons.putExtra("couponData", request);
        startActivity(deductibleCoupons);
    }

    void openRebateList() {
        if (orderDetail == null || !StringHelper.isNotEmpty(orderDetail.id)) {
            return;
        }
        Intent commodityFav = new Intent(getActivity(), CommodityRebateActivity.class);
        commodityFav.putExtra("title", getString(R.string.pick_rebate));
        RedEnvelopeListParam cashCouponData = new RedEnvelopeListParam();
        cashCouponData.cashCouponId = orderDetail.id;
        // "id" is sent only when the current rebate is ticked; the selection is handled by
        // onEvent(RebateDetail).
        if (selectedRebate != null && selectedRebate.isShowCheck) {
            commodityFav.putExtra("id", selectedRebate.couponCode);
        }
        commodityFav.putExtra("data", cashCouponData);
        startActivity(commodityFav);
    }

    void onSubmitClicked() {
        // Compares the count against the total stock, not against maxBuyCount.
        if (remainingAmount < buyCount) {
            ToastHelper.show(getActivity(), R.string.left_not_enough);
            return;
        }
        // Without a bound phone, the typed number is validated and bound first, and
        // bindPhoneListener finishes the submit through pendingSubmit.
        if (!phoneBound) {
            // 先绑定手机号，绑定成功后再提交
            pendingSubmit = true;
            bindPhoneNumber();
        } else {
            if (StringHelper.isEmpty(phoneNumber)) {
                ToastHelper.show(getActivity(), R.string.no_phone_number_warn);
            } else {
                submitOrder();
            }
        }
    }

    final void submitOrder() {
        if (orderDetail == null) {
            ToastHelper.show(getActivity(), getString(R.string.no_order_detail));
            return;
        }
        if (submitOrderController == null) {
            submitOrderController = new SubmitOrderController(submitOrderListener);
        }
        // The progress dialog and the disabled button stay until submitOrderListener handles the
        // reply, whether it succeeds or fails.
        ProgressDialogHelper.showDefault(getActivity());
        submitOrderController.submitOrder(buildPostOrders());
        submitButton.setEnabled(false);
    }

    /**
     * 重新开始优惠券箭头的晃动
     */
    public void restartCouponAnimation() {
        // Stopping first clears the running shake and its pending stop task, so the 6-second
        // window starts again from now.
        stopCouponAnimation();
        startCouponAnimation();
    }

    final void startCouponAnimation() {
        // Skipped when the arrow view is missing or the fragment has no activity. Otherwise the
        // shake stops itself after 6000 ms.
        if (couponArrowIcon != null && getActivity() != null) {
            AnimationHelper.startShakeAnimation(couponArrowIcon, getActivity());
            mHandler.removeCallbacks(clearCouponAnimTask);
            mHandler.postDelayed(clearCouponAnimTask, 6000L);
        }
    }

    public void stopCouponAnimation() {
        // Unlike startCouponAnimation, this does not check the view for null, so couponArrowIcon
        // must already be bound.
        couponArrowIcon.clearAnimation();
        mHandler.removeCallbacks(clearCouponAnimTask);
    }

    /**
     * 重新开始积分箭头的晃动
     */
    public void restartScoreAnimation() {
        stopScoreAnimation();
        startScoreAnimation();
    }

    final void startScoreAnimation() {
        // Same 6-second pattern as the coupon arrow, using clearScoreAnimTask.
        if (scoreArrowIcon != null && getActivity() != null) {
            AnimationHelper.startShakeAnimation(scoreArrowIcon, getContext());
            mHandler.removeCallbacks(clearScoreAnimTask);
            mHandler.postDelayed(clearScoreAnimTask, 6000L);
        }
    }

    public void stopScoreAnimation() {
        // Expects scoreArrowIcon to be bound, as it is not checked for null here.
        scoreArrowIcon.clearAnimation();
        mHandler.removeCallbacks(clearScoreAnimTask);
    }

    private PostOrders buildPostOrders() {
        // Builds the submit body from the current state: the phone, the ticked rebate code, and
        // the points with their rounded money value when ticked. For example, 250 points give
        // scoreDeduction "2.5".
        PostOrders postOrders = new PostOrders();
        postOrders.phone = phoneNumber;
        if (selectedRebate != null && selectedRebate.isShowCheck) {
            postOrders.cashCouponCode = selectedRebate.couponCode;
        }
        if (scoreCheckBox.isChecked()) {
            PostOrders.DiscountInfo discountInfo = new PostOrders.DiscountInfo();
            postOrders.discountInfo = discountInfo;
            discountInfo.score = useScore;
            discountInfo.scoreDeduction = String.valueOf(new BigDecimal(useScore * scorePercent).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        // The coupon code is sent only when isCheesed is true on the chosen coupon.
        if (selectedCoupon != null && selectedCoupon.isCheesed) {
            postOrders.platformRebateCode = selectedCoupon.code;
        }
        postOrders.orderMaps = new ArrayList<>();
        // Needs orderDetail to be non-null; submitOrder checks this before calling.
        postOrders.orderMaps.add(new PostOrderDetail(orderDetail.phone, orderDetail.id, buyCount));
        LogUtils.d(TAG, postOrders.toJson());
        return postOrders;
    }

    private void updateQuantityViews() {
        // No stock disables both icons. At count 1, minus is disabled and plus depends on the cap.
        // Above 1, minus is enabled and plus is disabled at the cap. For example, count 3 with a
        // cap of 3 disables only plus. The icons only reflect state; the +/- handlers enforce the
        // limits themselves.
        if (remainingAmount == 0) {
            increaseIcon.setImageResource(R.drawable.ic_add_disable);
            decreaseIcon.setImageResource(R.drawable.ic_minus_disable);
        } else if (buyCount == 1) {
            if (buyCount >= maxBuyCount) {
                increaseIcon.setImageResource(R.drawable.ic_add_disable);
            } else {
                increaseIcon.setImageResource(R.drawable.ic_add);
            }
            decreaseIcon.setImageResource(R.drawable.ic_minus_disable);
        } else {
            if (buyCount >= maxBuyCount) {
                increaseIcon.setImageResource(R.drawable.ic_add_disable);
                decreaseIcon.setImageResource(R.drawable.ic_minus);
            } else {
                increaseIcon.setImageResource(R.drawable.ic_add);
                decreaseIcon.setImageResource(R.drawable.ic_minus);
            }
        }
        quantityText.setText(String.valueOf(buyCount));
        updateTotalPrice();
    }

    void openCalculateScore() {
        // Sends the unit price, not the total, along with the current points, cap and rate. The
        // chosen points return under request code 2.
        Intent calcuScore = new Intent(getActivity(), CalculateScoreActivity.class);
        calcuScore.putExtra("useScore", useScore);
        calcuScore.putExtra("orderPrice", unitPrice);
        calcuScore.putExtra("maxScore", maxScore);
        calcuScore.putExtra("percent", scorePercent);
        startActivityForResult(calcuScore, 2);
    }

    void openBindPhoneActivity() {
        Intent bindPhone = new Intent(getActivity(), BindPhoneNumberActivity.class);
        // Request code 1; onActivityResult re-reads the stored number rather than reading the
        // returned intent.
        bindPhone.putExtra("type", 0);
        startActivityForResult(bindPhone, 1);
    }

    public void onOrderDetailLoaded(OrderDetailModel model) {
        refreshLayout.setRefreshing(false);
        if (model == null || model.meta == null) {
            ToastHelper.show(getActivity(), R.string.server_error);
            return;
        }
        // Status 0 with a result enables submit, shows the detail and requests the points cap.
        // Other statuses show the server message only when it is non-empty.
        if (model.meta.status == 0) {
            if (model.result != null) {
                submitButton.setEnabled(true);
                orderDetail = model.result;
                showOrderDetail(orderDetail);
                requestMaxIntegral();
            } else {
                ToastHelper.show(getActivity(), R.string.no_order_detail);
            }
        } else if (StringHelper.isNotEmpty(model.meta.msg)) {
            ToastHelper.show(getActivity(), model.meta.msg);
        }
    }

    @Override
    public void onLoadFailed() {
        refreshLayout.setRefreshing(false);
        ToastHelper.show(getActivity(), R.string.server_error);
    }

    private void requestMaxIntegral() {
        // Set before the request so that quantity taps are ignored until maxIntegralListener
        // clears the flag in either outcome.
        isLoadingMaxIntegral = true;
        if (maxIntegralController == null) {
            maxIntegralController = new GetCouponMaxIntegralController(maxIntegralListener);
        }
        ProgressDialogHelper.showDefault(getActivity());
        maxIntegralController.loadMaxIntegral(maxIntegralParam);
    }

    // -------------------- 结果回来了 --------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 (bind) accepts resultCode 0 and trusts the stored number. Code 0 (payment) with
        // resultCode 10 passes 10 to the host and closes it. Code 2 writes the points into
        // scoreInput, and the watcher turns them into useScore.
        if (requestCode == 1 && resultCode == 0) { // 绑定手机号返回
            phoneNumber = mSharedPreferencesHelper.getString("bindPhoneNumber");
            if (StringHelper.isNotEmpty(phoneNumber)) {
                phoneBound = true;
                phoneText.setText(phoneNumber);
            }
        } else if (requestCode == 0 && resultCode == 10) {
            getActivity().setResult(10);
            getActivity().finish();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) { // 积分计算
            scoreInput.setText(String.valueOf(data.getIntExtra("useScore", 0)));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 收到支付成功事件时关闭页面
     */
    public void onEvent(String result) {
        // Same effect as the pay-success broadcast, for an action string posted on EventBus.
        if (StringHelper.isNotEmpty(result)) {
            if ("com.rongyiguang.couponPaySuccess".equals(result)) {
                getActivity().finish();
            }
        }
    }

    /**
     * 选择或取消抵扣券。选择了抵扣券时，就不能使用现金券。
     */
    public void onEvent(DeductibleCoupon coupon) {
        // A null event only clears selectedCoupon. A coupon with isCheesed false clears the choice
        // but still resets points and requests the cap again. Choosing a coupon drops any rebate,
        // with a warning toast if one was set.
        selectedCoupon = coupon;
        if (selectedCoupon != null) {
            selectedCoupon = coupon.isCheesed ? selectedCoupon : null;
            if (selectedCoupon != null) {
                // 优惠券和购物券只能存在一张
                if (selectedRebate != null) {
                    ToastHelper.show(getActivity(), getString(R.string.coupon_confliction));
                }
                stopCouponAnimation();
                stopScoreAnimation();
                selectedRebate = null;
            }
            // 任何时候，切换过一次优惠券或红包，积分都不用了
            scoreCheckBox.setChecked(false);
            updateCouponParam();
            requestMaxIntegral();
        }
    }

    /**
     * 选择或取消现金券。选择了现金券时，就不能使用抵扣券。
     */
    public void onEvent(RebateDetail rebate) {
        // A null event is ignored completely. A ticked rebate drops any deductible coupon, with a
        // warning toast if one was set. Ticked or not, points are reset and the cap is requested
        // again.
        if (rebate != null) {
            selectedRebate = rebate.isShowCheck ? rebate : null;
            if (rebate.isShowCheck) {
                if (selectedCoupon != null) {
                    ToastHelper.show(getActivity(), getString(R.string.coupon_confliction));
                }
                stopCouponAnimation();
                stopScoreAnimation();
                selectedCoupon = null;
            }
            scoreCheckBox.setChecked(false);
            updateCouponParam();
            requestMaxIntegral();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with onCreate and the lazy controller creation: each created controller gets a
        // null listener, and the receiver, EventBus registration, pending handler tasks and
        // countdown are all released.
        if (orderDetailController != null) {
            orderDetailController.setListener(null);
        }
        if (submitOrderController != null) {
            submitOrderController.setListener(null);
        }
        if (authCodeController != null) {
            authCodeController.setListener(null);
        }
        if (bindPhoneController != null) {
            bindPhoneController.setListener(null);
        }
        if (maxIntegralController != null) {
            maxIntegralController.setListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(couponReceiver);
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        authCodeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking, keyed by TAG; it is started in onResume and ended here.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    // -------------------- 创建 fragment 对象 --------------------

    public static ApplyOrderFragment newInstance(String orderId, String title, boolean ifLimitTime) {
        // onCreate reads these arguments. "id" selects the order, "title" sets the activity title
        // and is forwarded to payment, and "ifLimitTime" shows the limited-time hint.
        ApplyOrderFragment fragment = new ApplyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putString("title", title);
        bundle.putBoolean("ifLimitTime", ifLimitTime);
        fragment.setArguments(bundle);
        return fragment;
    }
}
