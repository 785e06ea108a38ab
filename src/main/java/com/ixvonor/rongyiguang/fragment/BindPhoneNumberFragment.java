/*
 * Binds a phone number to the account in two steps. The get-code button validates the number, asks
 * the server for an SMS code and starts a countdown on the button, driven by delayed handler
 * messages. An SMS receiver fills the code field from incoming messages. The bind button validates
 * both fields and submits them. A successful response stores the number, sends a local broadcast
 * and finishes the activity. The countdown counter is shared by the handler, setUpdateButton and
 * the code-request callback, and any of them may reset it to 60.
 */
package com.ixvonor.rongyiguang.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.BindPhoneNumberController;
import com.ixvonor.rongyiguang.controller.account.GetAuthCode4BindPhoneController;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.ui.ChangeBindPhoneNumberSuccessActivity;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FloatLabel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 绑定手机号码：获取短信验证码并提交绑定
 */
public class BindPhoneNumberFragment extends BaseFragment implements UiDisplayListener<DefaultModel> {
    @InjectView(R.id.fl_phone_number)
    FloatLabel mFlPhoneNumber;
    @InjectView(R.id.pb_get_auth_code)
    ActionProcessButton mPbGetAuthCode;
    @InjectView(R.id.fl_auth_code)
    FloatLabel mFlAuthCode;
    @InjectView(R.id.pb_bind)
    ActionProcessButton mPbBind;
    private BindPhoneNumberController mBindPhoneNumberController;
    private GetAuthCode4BindPhoneController mGetAuthCode4BindPhoneController;
    private String mPhoneNumber;
    private String mAuthCode;
    /**
     * Handler message code for one countdown tick. UPDATE_BUTTON_TIME is the delay in milliseconds
     * between ticks.
     */
    private static final int UPDATE_BUTTON = 0;
    private static final int UPDATE_BUTTON_TIME = 1000;
    /**
     * Seconds left on the get-code button. It is reset to 60 whenever the countdown ends or is
     * aborted.
     */
    private int mDefaultTime = 60;
    /**
     * A value of 1 makes a successful bind also open ChangeBindPhoneNumberSuccessActivity.
     */
    private int type = 0;//0代表第一次绑定
    public static final String TYPE = "type";

    /**
     * Receives the code-request result. Status 0 only shows a toast and lets the countdown run.
     * Any other outcome aborts the countdown so the user can ask again, and shows the server's
     * message when one is present.
     */
    private UiDisplayListener<VerifyCodeModel> uiDisplayListener = new UiDisplayListener<VerifyCodeModel>() {

        @Override
        public void onSuccessDisplay(VerifyCodeModel data) {
            if (data != null && data.meta != null && data.meta.status == 0) {
                ToastHelper.show(getActivity(), getString(R.string.get_auth_code_success));
            } else {
                // 发送失败
                setUpdateButton();
                if (data != null && data.meta != null && StringHelper.isNotEmpty(data.meta.msg)) {
                    ToastHelper.show(getActivity(), data.meta.msg);
                }
            }
        }

        @Override
        public void onFailDisplay() {
            setUpdateButton();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Trace from a click at t=0: the tick at 1 s turns 60 into 59, and each later tick
                // lowers it by one and schedules the next. At 59 s the label shows 1. The tick at
                // 60 s sees 1 and restores the button instead of showing 0.
                case UPDATE_BUTTON:// 改变按钮的状态
                    if (mDefaultTime > 1) {
                        mDefaultTime--;
                        mPbGetAuthCode.setText(String.format(
                                getString(R.string.register_get_auth_code), mDefaultTime));
                        mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON, UPDATE_BUTTON_TIME);
                        // Kept disabled on every tick so the user cannot request a second code
                        // mid-countdown.
                        mPbGetAuthCode.setEnabled(false);

                    } else {
                        // Puts back the normal drawable that onGetAuthCode replaced with a flat
                        // colour.
                        mPbGetAuthCode
                                .setBackgroundDrawable(mPbGetAuthCode.getNormalDrawable());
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
     * Reads the raw PDU array from the SMS broadcast and parses each PDU into a message. It
     * extracts a number from the body and writes it into the code field.
     */
    private BroadcastReceiver SMSBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");

            for (Object pdu : pdus) {
                byte[] data = (byte[]) pdu;

                SmsMessage message = SmsMessage.createFromPdu(data);
                // 发送短信的手机号码
                message.getDisplayOriginatingAddress();
                // 短信的内容
                String content = message.getMessageBody();
                // 短信接收的时间
                long date = message.getTimestampMillis();
                Date timeDate = new Date(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.format(timeDate);
                String code = Utils.extractSiteNumber(content);
                // Also checks the view, because the receiver is registered in onCreate, before the
                // views are injected.
                if (StringHelper.isNotEmpty(code) && mFlAuthCode != null) {
                    mFlAuthCode.getEditText().setText(code);
                }
            }
        }
    };

    /**
     * The type travels in the arguments so it survives fragment recreation; onCreate reads it back
     * with a default of 0.
     */
    public static BindPhoneNumberFragment newInstance(int type) {
        BindPhoneNumberFragment fragment = new BindPhoneNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE, 0);
        }
        //自动填充验证码需要的
        IntentFilter iFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Maximum priority places this receiver as high as the system allows among receivers of
        // the ordered SMS broadcast.
        iFilter.setPriority(Integer.MAX_VALUE);
        // Registered on the hosting activity, so it must be unregistered there in onDestroy.
        getActivity().registerReceiver(SMSBroadcastReceiver, iFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bind_phone_number, container, false);
        // Injection must come first because setUpViewComponent dereferences mFlAuthCode.
        ButterKnife.inject(this, rootView);
        setUpViewComponent();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void setUpViewComponent() {
        // Numeric input type brings up a digit keyboard for the code.
        mFlAuthCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.pb_bind)
    void onBindPhoneNumber() {
        // The checks short-circuit, so at most one error toast and shake appear. Both checks also
        // store the trimmed values that loadData sends.
        if (checkPhoneNumber() && checkAuthCode()) {
            // Created once and reused for later bind attempts, with this fragment receiving the
            // result.
            if (mBindPhoneNumberController == null) {
                mBindPhoneNumberController = new BindPhoneNumberController(this);
            }
            mBindPhoneNumberController.loadData(mPhoneNumber, mAuthCode);
        }
    }

    /**
     * The code must be exactly 6 characters after trimming; digits are not checked. Example: "
     * 12345 " trims to length 5 and is rejected with the length toast.
     */
    private boolean checkAuthCode() {
        boolean success = true;
        mAuthCode = mFlAuthCode.getEditText().getText().toString().trim();
        if (StringHelper.isEmpty(mFlAuthCode.getEditText())) {
            ToastHelper.show(getActivity(), getString(R.string.auth_code_empty));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlAuthCode);
            success = false;
        } else {
            if (mAuthCode.length() != 6) {
                ToastHelper.show(getActivity(), getString(R.string.auth_code_length));
                YoYo.with(Techniques.Shake).duration(500).playOn(mFlAuthCode);
                success = false;
            }
        }
        return success;
    }

    /**
     * The number must be exactly 11 characters after trimming. Any other length shows the format
     * error. Characters are not checked.
     */
    private boolean checkPhoneNumber() {
        boolean success = true;
        mPhoneNumber = mFlPhoneNumber.getEditText().getText().toString().trim();
        if (StringHelper.isEmpty(mFlPhoneNumber.getEditText())) {
            ToastHelper.show(getActivity(), getString(R.string.empty_phone_number_tips));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPhoneNumber);
            success = false;
        } else if (mPhoneNumber.length() != 11) {
            ToastHelper.show(getActivity(), getString(R.string.phone_number_error));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPhoneNumber);
            success = false;
        }
        return success;
    }

    @OnClick(R.id.pb_get_auth_code)
    void onGetAuthCode() {
        if (checkPhoneNumber()) {

            if (mGetAuthCode4BindPhoneController == null) {
                mGetAuthCode4BindPhoneController = new GetAuthCode4BindPhoneController(uiDisplayListener);
            }
            mGetAuthCode4BindPhoneController.loadData(mPhoneNumber);

            // The button is greyed and disabled at once, and the first countdown tick follows one
            // second later.
            mPbGetAuthCode.setEnabled(false);
            mPbGetAuthCode.setBackgroundColor(getResources().getColor(
                    R.color.comment_edit));
            mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON, UPDATE_BUTTON_TIME);
        }
    }

    /**
     * Stops the pending ticks and detaches the callbacks, so a late response or tick does not touch
     * this fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(UPDATE_BUTTON);
        }
        if (mGetAuthCode4BindPhoneController != null) {
            mGetAuthCode4BindPhoneController.setUiDisplayListener(null);
        }
        if (mBindPhoneNumberController != null) {
            mBindPhoneNumberController.setUiDisplayListener(null);
        }

        // Pairs with the registerReceiver call in onCreate.
        getActivity().unregisterReceiver(SMSBroadcastReceiver);
    }

    /**
     * Bind failures show nothing extra, and the form stays as it was.
     */
    @Override
    public void onFailDisplay() {
    }

    @Override
    public void onSuccessDisplay(DefaultModel data) {
        // On status 0, the number is saved under "bindPhoneNumber" and the
        // "com.rongyiguang.bindphone" local broadcast goes out. finish() only schedules the close,
        // so getActivity() is still usable for starting the success screen afterwards.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            mSharedPreferencesHelper.putString("bindPhoneNumber", mPhoneNumber);
            ToastHelper.show(getActivity(), getString(R.string.binding_success));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.bindphone"));
            getActivity().finish();
            if (type == 1) {
                //进入修改绑定手机号成功的页面
                Utils.startActivityByClass(getActivity(), ChangeBindPhoneNumberSuccessActivity.class);
            }
        } else if (data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
            ToastHelper.show(getActivity(), data.getMeta().getMsg());
        }
    }

    /**
     * Aborts the countdown. Removing the pending tick is required, or the next tick would lower
     * the counter and disable the button again. Resetting to 60 gives the next request a full
     * countdown.
     */
    private void setUpdateButton() {
        mPbGetAuthCode.setBackgroundDrawable(mPbGetAuthCode.getNormalDrawable());
        mHandler.removeMessages(UPDATE_BUTTON);
        mPbGetAuthCode
                .setText(getString(R.string.get_auth_code));
        mPbGetAuthCode.setEnabled(true);
        mDefaultTime = 60;
    }

}
