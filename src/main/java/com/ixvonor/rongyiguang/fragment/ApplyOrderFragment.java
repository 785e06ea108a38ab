/*
 * Lets a user choose how many units of one item to order, bind a phone number if none is stored,
 * and submit the order. onCreate reads the id and title arguments and the stored phone number; the
 * first refresh then loads the item detail, which fixes the price, the remaining stock and the
 * per-person limit. The plus and minus buttons move mOrderNumber within those bounds and recompute
 * the total. The payment button either binds a phone first, using a verification-code request with
 * a 60-second countdown, or submits straight away; a successful submission opens a confirm screen
 * with the server's result. Local broadcasts and activity results keep the bound phone in sync or
 * close the screen.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.FlatButton;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.PullRefreshBaseFragment;
import com.ixvonor.rongyiguang.bean.OrderDetail;
import com.ixvonor.rongyiguang.bean.PostOrderDetail;
import com.ixvonor.rongyiguang.bean.PostOrders;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.BindPhoneNumberController;
import com.ixvonor.rongyiguang.controller.account.GetAuthCode4BindPhoneController;
import com.ixvonor.rongyiguang.controller.order.GroupOrderDetailController;
import com.ixvonor.rongyiguang.controller.order.SubmitOrderController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.OrderDetailModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.ui.BindPhoneNumberActivity;
import com.ixvonor.rongyiguang.ui.ConfirmOrderActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.ViewHelper;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * The fragment is itself the listener for the item-detail load, while code requests, phone binding
 * and order submission each report to a separate listener field.
 */
public class ApplyOrderFragment extends PullRefreshBaseFragment implements
        UiDisplayListener<OrderDetailModel> {

    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.iv_add)
    ImageView mIvAdd;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    @InjectView(R.id.iv_sub)
    ImageView mIvSub;
    @InjectView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @InjectView(R.id.tv_rest_amount)
    TextView mTvRestAmount;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.tv_change_bind_phone)
    TextView mTvChangeBindPhone;
    @InjectView(R.id.tv_limit)
    TextView mTvLimit;
    @InjectView(R.id.ll_bind_phone)
    LinearLayout mLlBindPhone;
    @InjectView(R.id.fb_payment)
    FlatButton mFbPayment;
    @InjectView(R.id.fl_phone_number)
    FloatLabel mFlPhoneNumber;
    @InjectView(R.id.pb_get_auth_code)
    ActionProcessButton mPbGetAuthCode;
    @InjectView(R.id.fl_auth_code)
    FloatLabel mFlAuthCode;
    @InjectView(R.id.pb_bind)
    ActionProcessButton mPbBind;
    @InjectView(R.id.tv_bind_phone_tips)
    TextView mTvBindPhoneTips;
    @InjectView(R.id.layout_bind_number)
    LinearLayout mLayoutBindNumber;

    // 该项目总剩余数量
    private int mRestAmount;
    // 一人限购份数
    private int mLimitNum;
    /**
     * The what code of the countdown message. setUpdateButton and onDestroy remove messages with a
     * literal 0, so they depend on this value staying 0.
     */
    private static final int UPDATE_BUTTON = 0;
    private static final int UPDATE_BUTTON_TIME = 1000;
    /**
     * Seconds left on the countdown. It is reset to 60 both when the countdown ends and when
     * setUpdateButton cancels it.
     */
    private int mDefaultTime = 60;//倒计时默认时间
    private String mPhoneNumber; // 手机号
    private String mAuthCode; // 验证码
    /**
     * Never drops below 1 through onSub, and onAdd caps it at the smaller of stock and limit.
     */
    private int mOrderNumber = 1; // 购买数量
    private boolean isBindPhoneNumber = false; // 是否绑定了手机号码

    private SubmitOrderController mSubmitOrderController;
    private GroupOrderDetailController mGroupOrderDetailController;
    private GetAuthCode4BindPhoneController mGetAuthCode4BindPhoneController; //获取验证码
    private BindPhoneNumberController mBindPhoneNumberController; // 绑定手机号码
    /**
     * Handles the verification-code request. Status 0 only shows a success toast. Any other
     * response, or a failed request, stops the countdown already running, restores the button, and
     * shows the server message when there is one.
     */
    private UiDisplayListener<VerifyCodeModel> uiBindPhoneDisplayListener = new UiDisplayListener<VerifyCodeModel>() {
        @Override
        public void onSuccessDisplay(VerifyCodeModel data) {
            if (data != null && data.meta != null && data.meta.status == 0) {
                ToastHelper.show(getActivity(), getString(R.string.get_auth_code_success));
            } else {
                setUpdateButton();
                if (data != null && data.meta != null
                        && StringHelper.isNotEmpty(data.meta.msg)) {
                    ToastHelper.show(getActivity(), data.meta.msg);
                }
            }
        }

        @Override
        public void onFailDisplay() {
            setUpdateButton();
        }
    };
    /**
     * Drives the countdown: onGetAuthCode posts the first tick after 1000 ms, and each tick while
     * mDefaultTime is above 1 decrements it and reposts. Starting from 60, the label shows 59 down
     * to 1. The tick that finds 1 restores the button and resets the value to 60.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_BUTTON:
                    if (mDefaultTime > 1) {
                        --mDefaultTime;
                        mPbGetAuthCode.setText(String.format(getString(R.string.register_get_auth_code), mDefaultTime));
                        mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON, UPDATE_BUTTON_TIME);
                        mPbGetAuthCode.setEnabled(false);
                    } else {
                        // onGetAuthCode replaced the background with a flat color, so the normal
                        // drawable has to be put back here.
                        mPbGetAuthCode.setBackgroundDrawable(mPbGetAuthCode.getNormalDrawable());
                        mPbGetAuthCode.setText(getString(R.string.get_auth_code));
                        mDefaultTime = 60;
                        mPbGetAuthCode.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the bind request. On status 0 the number is saved under the bindPhoneNumber key, the
     * same key that onCreate, onActivityResult and the broadcast receiver read. The view then
     * switches to its bound state and the order is submitted at once, so one tap on payment
     * carries through binding. A failed request is ignored.
     */
    private UiDisplayListener<DefaultModel> uiBindPhoneNumberDisplayListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onSuccessDisplay(DefaultModel data) {
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                mSharedPreferencesHelper.putString("bindPhoneNumber",
                        mPhoneNumber);
                isBindPhoneNumber = true;
                updateBindPhoneView();
                applyOrder();
            } else if (data != null && data.getMeta() != null
                    && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                ToastHelper.show(getActivity(), data.getMeta().getMsg());
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };
    /**
     * Null until a detail load succeeds with a result. While it is null, applyOrder only shows a
     * failure toast and updateAllPrice leaves the total unchanged.
     */
    private OrderDetail mOrderDetail;

    /**
     * Handles order submission. Both paths re-enable the payment button and stop the refresh
     * indicator that applyOrder turned on.
     */
    private UiDisplayListener<ConfirmOrderDetailModel> uiDisplayListener = new UiDisplayListener<ConfirmOrderDetailModel>() {
        @Override
        public void onSuccessDisplay(ConfirmOrderDetailModel data) {
            mFbPayment.setEnabled(true);
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                LogUtil.d(TAG, "data -- " + data.toJson());
                if (data.result != null && data.result.size() > 0) {
                    Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                    intent.putExtra("title", mTitle);
                    // The chosen quantity is written onto the first result before the list is
                    // handed to ConfirmOrderActivity. Request code 0 is the one onActivityResult
                    // watches for the finish code 10.
                    data.result.get(0).number = mOrderNumber;
                    intent.putParcelableArrayListExtra("body", data.result);
                    startActivityForResult(intent, 0);
                }
            } else if (data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                LogUtil.d(TAG, "data -- " + data.toJson());
                ToastHelper.show(data.getMeta().getMsg());
            }
        }

        @Override
        public void onFailDisplay() {
            mFbPayment.setEnabled(true);
            mPtrLayout.setRefreshing(false);
            mPtrLayout.setRefreshComplete();
        }
    };
    private String mTitle; // 标题

    /**
     * The arguments are read back in onCreate. An empty id leaves the detail controller null, so
     * refreshing then does nothing.
     */
    public static ApplyOrderFragment newInstance(String id, String title) {
        ApplyOrderFragment fragment = new ApplyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver stays live for the
        // fragment's whole life, even while its view is destroyed.
        registerBroadcastReceiver();
        // A stored number here makes updateBindPhoneView treat the user as already bound.
        mPhoneNumber = mSharedPreferencesHelper.getString("bindPhoneNumber");
        if (getArguments() != null) {
            final String mId = getArguments().getString("id");
            mTitle = getArguments().getString("title");
            if (StringHelper.isNotEmpty(mId)) {
                mGroupOrderDetailController = new GroupOrderDetailController(mId, this);
            }
        }

    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.couponPaySuccess");
        intentFilter.addAction("com.rongyiguang.bindphone");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                intentFilter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first detail load once the activity exists, using the same path as
        // pull-to-refresh.
        onRefreshStarted(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_apply_order, null, false);
        // Fills the @InjectView fields and click handlers from the inflated view.
        // ButterKnife.reset in onDestroyView undoes this.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Passes true to setGone for the separate bind button, so binding is reached through the
        // payment button's path instead.
        ViewHelper.setGone(mPbBind, true);
        // The total starts at 0.00 until a detail arrives. The span colors the first three
        // characters of the formatted text, and updateAllPrice applies the same span.
        String allPrice = String.format(getString(R.string.payment_all_price), 0.00f);
        Spannable spanPrice = new SpannableString(allPrice);
        spanPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normal_text)),
                0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAllPrice.setText(spanPrice);
        updateAddSubStatus();
        updateBindPhoneView();
    }

    /**
     * A non-empty mPhoneNumber shows the bound row and hides the number and code inputs. An empty
     * one does the reverse. The bound flag is only ever set to true here, never cleared.
     */
    private void updateBindPhoneView() {
        if (StringHelper.isNotEmpty(mPhoneNumber)) {
            mTvPhone.setText(String.format(getString(R.string.bind_phone_number), mPhoneNumber));
            isBindPhoneNumber = true;
            ViewHelper.setGone(mLlBindPhone, false);
            ViewHelper.setGone(mLayoutBindNumber, true);
            ViewHelper.setGone(mTvBindPhoneTips, false);
            ViewHelper.setGone(mTvChangeBindPhone, false);
        } else {
            ViewHelper.setGone(mLlBindPhone, true);
            ViewHelper.setGone(mLayoutBindNumber, false);
        }
    }

    /**
     * checkPhoneNumber also copies the typed number into mPhoneNumber before the request is sent.
     * The countdown starts without waiting for the response; a failure reply cancels it through
     * setUpdateButton.
     */
    @OnClick(R.id.pb_get_auth_code)
    void onGetAuthCode() {
        if (checkPhoneNumber()) {
            if (mGetAuthCode4BindPhoneController == null) {
                mGetAuthCode4BindPhoneController = new GetAuthCode4BindPhoneController(uiBindPhoneDisplayListener);
            }
            mGetAuthCode4BindPhoneController.loadData(mPhoneNumber);
            mPbGetAuthCode.setEnabled(false);
            mPbGetAuthCode.setBackgroundColor(getResources().getColor(
                    R.color.comment_edit));
            mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON, UPDATE_BUTTON_TIME);
        }
    }

    /**
     * Cancels any pending tick, then restores the button's background, label and enabled state and
     * resets the counter.
     */
    private void setUpdateButton() {
        mPbGetAuthCode.setBackgroundDrawable(mPbGetAuthCode.getNormalDrawable());
        mHandler.removeMessages(0);
        mPbGetAuthCode.setText(getString(R.string.get_auth_code));
        mPbGetAuthCode.setEnabled(true);
        mDefaultTime = 60;
    }

    @OnClick(R.id.pb_bind)
    void check() {
        bindPhone();
    }

    /**
     * The && short-circuits, so the code field is not read or flagged when the phone number is
     * already invalid.
     */
    private void bindPhone() {
        if (checkPhoneNumber() && checkAuthCode()) {
            if (mBindPhoneNumberController == null) {
                mBindPhoneNumberController = new BindPhoneNumberController(uiBindPhoneNumberDisplayListener);
            }
            mBindPhoneNumberController.loadData(mPhoneNumber, mAuthCode);
        }
    }

    /**
     * Stores the trimmed input in mAuthCode as a side effect. It passes only when the field is not
     * empty and the trimmed code is exactly 6 characters; otherwise it shows a toast and shakes
     * the field.
     */
    private boolean checkAuthCode() {
        boolean isNotEmpty = true;
        mAuthCode = mFlAuthCode.getEditText().getText().toString().trim();
        if (StringHelper.isEmpty(mFlAuthCode.getEditText())) {
            ToastHelper.show(getActivity(), getString(R.string.auth_code_empty));
            YoYo.with(Techniques.Shake).duration(500L).playOn(mFlAuthCode);
            isNotEmpty = false;
        } else if (mAuthCode.length() != 6) {
            ToastHelper.show(getActivity(), getString(R.string.auth_code_length));
            YoYo.with(Techniques.Shake).duration(500L).playOn(mFlAuthCode);
            isNotEmpty = false;
        }
        return isNotEmpty;
    }

    /**
     * Overwrites mPhoneNumber with the typed input, even when a stored number was there before. It
     * passes only for exactly 11 characters after trimming.
     */
    private boolean checkPhoneNumber() {
        boolean isNotEmpty = true;
        mPhoneNumber = mFlPhoneNumber.getEditText().getText().toString().trim();
        if (StringHelper.isEmpty(mFlPhoneNumber.getEditText())) {
            ToastHelper.show(getActivity(),
                    getString(R.string.empty_phone_number_tips));
            YoYo.with(Techniques.Shake).duration(500L).playOn(mFlPhoneNumber);
            isNotEmpty = false;
        } else if (mPhoneNumber.length() != 11) {
            ToastHelper.show(getActivity(), getString(R.string.phone_number_error));
            YoYo.with(Techniques.Shake).duration(500L).playOn(mFlPhoneNumber);
            isNotEmpty = false;
        }
        return isNotEmpty;
    }


    /**
     * Caches restAmount and limitNum for the quantity cap. A limit of 0 or less is shown as no
     * limit. updateAddSubStatus then refreshes the buttons and the total against the new bounds.
     */
    private void updateBaseInfo(OrderDetail orderDetail) {
        if (orderDetail != null) {
            mRestAmount = orderDetail.restAmount;
            String restAmount = String.format(getString(R.string.rest_amount_tips),
                    orderDetail.restAmount);
            mTvRestAmount.setText(restAmount);
            mLimitNum = orderDetail.limitNum;
            if (orderDetail.limitNum > 0) {
                String limit = String.format(getString(R.string.pay_limit_tips), orderDetail.limitNum);
                mTvLimit.setText(limit);
            } else {
                mTvLimit.setText(R.string.pay_no_limit_tips);
            }
            String price = String.format(getString(R.string.price_new), orderDetail.price);
            mTvPrice.setText(price);
            updateAddSubStatus();
        }
    }

    /**
     * The total is price times quantity, for example price 12.5 with quantity 3 gives 37.5,
     * formatted through payment_all_price.
     */
    private void updateAllPrice() {
        if (mOrderDetail != null) {
            final String allPrice = String.format(getString(R.string.payment_all_price), mOrderDetail.price * mOrderNumber);
            Spannable spanPrice = new SpannableString(allPrice);
            spanPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normal_text)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAllPrice.setText(spanPrice);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Request code 1 lets onActivityResult re-read the stored number when this screen returns.
     */
    @OnClick({R.id.tv_change_bind_phone, R.id.ll_bind_phone})
    void onChangeBindPhone() {
        Intent intent = new Intent(getActivity(), BindPhoneNumberActivity.class);
        intent.putExtra("title", "修改绑定手机");
        intent.putExtra("type", 0);
        startActivityForResult(intent, 1);
    }

    /**
     * If not yet bound, it validates the inputs and binds, and the bind listener then submits. If
     * bound but mPhoneNumber is empty, it shakes the phone text and shows a toast. Otherwise it
     * submits directly.
     */
    @OnClick(R.id.fb_payment)
    void onPaymentOrder() {
        if (!isBindPhoneNumber) {
            bindPhone();
        } else if (StringHelper.isEmpty(mPhoneNumber)) {
            YoYo.with(Techniques.Shake).playOn(mTvPhone);
            ToastHelper.show(R.string.bind_phone);
        } else {
            applyOrder();
        }
    }

    /**
     * Sends one order line built from the detail's phone and id and the chosen quantity, along
     * with the user's phone. The payment button stays disabled until the submission listener
     * answers, which blocks a second submit while one is in flight.
     */
    private void applyOrder() {
        if (mOrderDetail != null) {
            if (mSubmitOrderController == null) {
                mSubmitOrderController = new SubmitOrderController(uiDisplayListener);
            }
            PostOrders orders = new PostOrders();
            orders.phone = mPhoneNumber;
            orders.orderMaps = new ArrayList<PostOrderDetail>();
            orders.orderMaps.add(new PostOrderDetail(mOrderDetail.phone, mOrderDetail.id, mOrderNumber));
            mSubmitOrderController.loadData(orders.toJson());
            mFbPayment.setEnabled(false);
            mPtrLayout.setRefreshing(true);
            LogUtil.d(TAG, "orders -- " + orders.toJson());
        } else {
            ToastHelper.show(getActivity(), getString(R.string.apply_order_fail));
        }
    }

    /**
     * The cap is the limit when stock exceeds a positive limit, and the stock otherwise. For
     * example, stock 10 and limit 3 give 3, stock 10 and limit 0 give 10, and stock 2 and limit 5
     * give 2.
     */
    @OnClick(R.id.iv_add)
    void onAdd() {
        if (mOrderNumber < (mRestAmount > mLimitNum ? (mLimitNum > 0 ? mLimitNum : mRestAmount) : mRestAmount)) {
            mOrderNumber++;
            updateAddSubStatus();
        }
    }

    @OnClick(R.id.iv_sub)
    void onSub() {
        // The quantity cannot go below 1. The icons only reflect the bounds; onAdd and onSub
        // enforce them themselves.
        if (mOrderNumber > 1) {
            mOrderNumber--;
            updateAddSubStatus();
        }
    }

    /**
     * With zero stock, both icons show as disabled. At quantity 1, minus is disabled and plus is
     * disabled when the cap is 1 or less. At higher quantities, plus is disabled exactly at the
     * cap. The count text and the total are refreshed in every case.
     */
    private void updateAddSubStatus() {
        if (mRestAmount == 0) {
            mIvAdd.setImageResource(R.drawable.ic_btn_add_disable);
            mIvSub.setImageResource(R.drawable.ic_btn_sub_disable);
        } else {
            if (mOrderNumber == 1) {
                if (mOrderNumber >= (mRestAmount > mLimitNum ? (mLimitNum > 0 ? mLimitNum : mRestAmount) : mRestAmount)) {
                    mIvAdd.setImageResource(R.drawable.ic_btn_add_disable);
                } else {
                    mIvAdd.setImageResource(R.drawable.apply_add_btn_selector);
                }
                mIvSub.setImageResource(R.drawable.ic_btn_sub_disable);
            } else {
                if (mOrderNumber == (mRestAmount > mLimitNum ? (mLimitNum > 0 ? mLimitNum : mRestAmount) : mRestAmount)) {
                    mIvAdd.setImageResource(R.drawable.ic_btn_add_disable);
                    mIvSub.setImageResource(R.drawable.apply_sub_btn_selector);
                } else {
                    mIvAdd.setImageResource(R.drawable.apply_add_btn_selector);
                    mIvSub.setImageResource(R.drawable.apply_sub_btn_selector);
                }
            }
        }
        mTvNumber.setText(String.valueOf(mOrderNumber));
        updateAllPrice();
    }

    /**
     * Without a controller, for example when the id is empty, the refresh indicator is never
     * started.
     */
    @Override
    public void onRefreshStarted(View view) {
        if (mGroupOrderDetailController != null) {
            mPtrLayout.setRefreshing(true);
            mGroupOrderDetailController.loadData();
        }
    }

    /**
     * Status 0 with a result stores the detail and redraws the price, stock and limit. Status 0
     * without a result, a non-zero status, and a null response each show a different toast.
     */
    @Override
    public void onSuccessDisplay(OrderDetailModel data) {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        if (data != null && data.getMeta() != null) {
            if (data.getMeta().getStatus() == 0) {
                if (data.result != null) {
                    mOrderDetail = data.result;
                    LogUtil.d(TAG, " mOrderDetail -- " + mOrderDetail.toJson());
                    updateBaseInfo(mOrderDetail);
                } else {
                    ToastHelper.show(R.string.apply_order_fail);
                }
            } else {
                ToastHelper.show(data.getMeta().getMsg());
            }
        } else {
            ToastHelper.show(R.string.net_error);
        }
    }

    @Override
    public void onFailDisplay() {
        mPtrLayout.setRefreshing(false);
        mPtrLayout.setRefreshComplete();
        ToastHelper.show(R.string.net_error);
    }

    /**
     * Code 1 with result 0, the value of Activity.RESULT_CANCELED, re-reads the stored number and
     * shows it without the bind_phone_number format. Code 0 with result 10 means the confirm
     * screen finished the order, so 10 is passed on to the host activity, which then closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 0) {
            mPhoneNumber = mSharedPreferencesHelper.getString("bindPhoneNumber");
            if(StringHelper.isNotEmpty(mPhoneNumber)){
                mTvPhone.setText(mPhoneNumber);
            }
        } else if (requestCode == 0 && resultCode == 10) {
            getActivity().setResult(10);
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Detaches all four controllers from their listeners so that late responses do not reach a
     * destroyed fragment. It also cancels the countdown and unregisters the receiver before the
     * base class is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mGroupOrderDetailController != null) {
            mGroupOrderDetailController.setUiDisplayListener(null);
        }
        if (mSubmitOrderController != null) {
            mSubmitOrderController.setUiDisplayListener(null);
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        if (mGetAuthCode4BindPhoneController != null) {
            mGetAuthCode4BindPhoneController.setUiDisplayListener(null);
        }
        if (mBindPhoneNumberController != null) {
            mBindPhoneNumberController.setUiDisplayListener(null);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * A coupon-pay-success broadcast closes the host activity. A bind-phone broadcast re-reads the
     * stored number and switches the row to its bound state, but unlike updateBindPhoneView it
     * does not touch the tips or change-phone views.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.rongyiguang.couponPaySuccess".equals(intent.getAction())) {
                getActivity().finish();
            } else if ("com.rongyiguang.bindphone".equals(intent.getAction())) {
                mPhoneNumber = mSharedPreferencesHelper.getString("bindPhoneNumber");
                isBindPhoneNumber = true;
                mTvPhone.setText(String.format(getString(R.string.bind_phone_number), mPhoneNumber));
                ViewHelper.setGone(mLlBindPhone, false);
                ViewHelper.setGone(mLayoutBindNumber, true);
            }
        }
    };

    /**
     * Page tracking with MobclickAgent: the start here and the end in onPause use the same page
     * name, so each visit is recorded as one pair.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("ApplyOrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ApplyOrderFragment");
    }
}
