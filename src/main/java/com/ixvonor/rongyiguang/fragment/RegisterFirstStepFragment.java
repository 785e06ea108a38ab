/*
 * Runs the first registration screen. The user requests an SMS code for an 11-digit phone number,
 * which an incoming SMS may fill in, and then submits phone, code, nickname and password.
 * Requesting a code starts a 60-second countdown on the button, driven by delayed Handler
 * messages, and the session id from that reply is kept in mSessionId. Submitting validates the
 * form, fetches an RSA public key with that session id, encrypts the password with it and sends
 * everything in one commit request, whose reply comes back to onSuccessDisplay or onFailDisplay.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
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
import com.ixvonor.rongyiguang.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.controller.register.RegisterGetAuthCodeController;
import com.ixvonor.rongyiguang.controller.register.RegisterOneStepController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.NewUserInfoModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.ui.LoginActivity;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegisterFirstStepFragment
        extends BaseFragment
        implements UiDisplayListener<NewUserInfoModel> {
    @InjectView(R.id.fl_phone_number)
    FloatLabel mFlPhoneNumber;
    @InjectView(R.id.fl_password)
    FloatLabel mFlPassword;
    @InjectView(R.id.pb_get_auth_code)
    ActionProcessButton mPbGetAuthCode;
    @InjectView(R.id.fl_auth_code)
    FloatLabel mFlAuthCode;
    @InjectView(R.id.fl_nike_name)
    FloatLabel mFlNikeName;
    @InjectView(R.id.pb_commit)
    ActionProcessButton mPbCommit;

    /**
     * Seconds left on the auth-code countdown; set back to 60 whenever the countdown ends or a
     * code request fails.
     */
    private int mDefaultTime = 60;
    private String mPhoneNumber;
    private String mPassword;
    /**
     * Session id taken from the auth-code reply and passed to both the public-key request and the
     * commit; it stays null until a successful reply carries a non-empty one.
     */
    private String mSessionId;

    private RegisterOneStepController mRegisterOneStepController;
    private RegisterGetAuthCodeController mRegisterGetAuthCodeController;
    private GetPublicKeyController mGetPublicKeyController;

    /**
     * Handles the public-key reply. Only a status of 0 with a non-empty session id lets the
     * password be read, RSA-encrypted with the returned key and submitted. An exception while
     * encrypting is only printed, and nothing is sent.
     */
    private UiDisplayListener<PublicKeyModel> getPublicKeyUiDisplayListener = new UiDisplayListener<PublicKeyModel>() {
        @Override
        public void onSuccessDisplay(PublicKeyModel data) {
            if (data != null && data.getMeta() != null &&
                    data.getMeta().getStatus() == 0 &&
                    StringHelper.isNotEmpty(data.getMeta().getJsessionid())) {
                byte[] enData;
                try {
                    mPassword = mFlPassword.getEditText().getText().toString();
                    enData = RsaHelper.encryptByPublicKey(mPassword.getBytes(), data.getMeta().getPublicKey());
                    onSendPhoneNumber(enData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * Handles the auth-code reply. On status 0 the countdown keeps running and the session id is
     * stored. Any other status, or a failed request, stops the countdown through updateAuthButton
     * and shows the server's message or a generic tip.
     */
    private UiDisplayListener<VerifyCodeModel> getAuthCodeUiDisplayListener = new UiDisplayListener<VerifyCodeModel>() {
        @Override
        public void onSuccessDisplay(VerifyCodeModel data) {
            if (data != null && data.meta != null &&
                    data.meta.status == 0) {
                if (StringHelper.isNotEmpty(data.meta.msg)) {
                    ToastHelper.show(getActivity(),getString(R.string.get_auth_code_success));
                }
                if (StringHelper.isNotEmpty(data.meta.jsessionid)) {
                    mSessionId = data.meta.jsessionid;
                }

            } else {
                updateAuthButton();
                if (data != null && data.meta != null &&
                        StringHelper.isNotEmpty(data.meta.msg)) {

                    ToastHelper.show(getActivity(), data.meta.msg);

                }

            }
        }

        @Override
        public void onFailDisplay() {
            updateAuthButton();
            ToastHelper.show(getString(R.string.auth_code_tips));

        }
    };

    /**
     * Drives the countdown at one tick per second. Each UPDATE_BUTTON_TEXT message lowers
     * mDefaultTime and reschedules itself while the value is above 1; the next tick then restores
     * the button. Starting at 60, the ticks show 59 down to 1, and the 60th tick, about 60 seconds
     * after the request, re-enables the button. Built without a Looper, the handler posts to the
     * thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_BUTTON_TEXT:
                    if (mDefaultTime > 1) {
                        mDefaultTime--;
                        mPbGetAuthCode.setText(String.format(getString(R.string.register_get_auth_code), mDefaultTime));
                        mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON_TEXT, UPDATE_BUTTON_TIME);
                    } else {
                        mPbGetAuthCode.setBackgroundColor(getResources().getColor(R.color.normal_btn_color));
                        mDefaultTime = 60;
                        mPbGetAuthCode.setEnabled(true);
                        mPbGetAuthCode.setText(getString(R.string.get_auth_code));
                    }
                    break;

            }
        }
    };


    /**
     * Message code for a countdown tick; UPDATE_BUTTON_TIME is the delay between ticks in
     * milliseconds.
     */
    private static final int UPDATE_BUTTON_TEXT = 1;
    private static final int UPDATE_BUTTON_TIME = 1000;


    public static RegisterFirstStepFragment newInstance() {
        return new RegisterFirstStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here with the highest priority and unregistered in onDestroy.
        // It therefore sees incoming SMS for the whole fragment lifetime, including while the
        // views are gone.
        IntentFilter iFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        iFilter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(SMSBroadcastReceiver, iFilter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_first_step, container, false);
        // Fills the @InjectView fields and click handlers; ButterKnife.reset in onDestroyView
        // clears them again.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick(R.id.pb_commit)
    void onCommit() {
        if (checkInputRule()) {
            getPublicKey();
        }

    }

    /**
     * Creates the controller once and reuses it. The request carries mSessionId, which is null
     * until an auth-code reply has supplied one.
     */
    private void getPublicKey() {
        if (mGetPublicKeyController == null) {
            mGetPublicKeyController = new GetPublicKeyController(getPublicKeyUiDisplayListener);
        }
        mGetPublicKeyController.onLoadData(mSessionId);

    }

    @OnClick(R.id.pb_get_auth_code)
    void getAuthCode() {
        //获取验证码监听
        mPhoneNumber = mFlPhoneNumber.getEditText().getText().toString().trim();
        // Only a trimmed number of exactly 11 characters is accepted. For example, "1380013800"
        // (10 digits) shows the input prompt and sends nothing.
        if (StringHelper.isNotEmpty(mPhoneNumber) && mPhoneNumber.length() == 11) {
            if (mRegisterGetAuthCodeController == null) {
                mRegisterGetAuthCodeController = new RegisterGetAuthCodeController(getAuthCodeUiDisplayListener);
            }

            // The first tick is queued and the button disabled before the request goes out, so
            // further taps cannot start a second countdown or a second request.
            mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON_TEXT, UPDATE_BUTTON_TIME);
            mPbGetAuthCode.setEnabled(false);
            mRegisterGetAuthCodeController.onGetAuthCode(mPhoneNumber);
            mPbGetAuthCode.setBackgroundColor(getResources().getColor(R.color.comment_edit));

        } else {
            ToastHelper.show(getActivity(), getString(R.string.input_phone_number));
        }
    }

    /**
     * Stops a running countdown early. Pending ticks are dropped, the button gets back its normal
     * drawable and enabled state, and the counter returns to 60 for the next request.
     */
    private void updateAuthButton() {
        mHandler.removeMessages(UPDATE_BUTTON_TEXT);
        mPbGetAuthCode.setBackgroundDrawable(mPbGetAuthCode.getNormalDrawable());
        mPbGetAuthCode.setEnabled(true);
        mDefaultTime = 60;
    }

    /**
     * Reads the remaining fields at submit time and sends them with the encrypted password.
     * Progress 10 marks the commit button as busy until a reply sets it back to 0 through
     * setUpdateProgress.
     */
    private void onSendPhoneNumber(byte[] pwd) {
        //点击完成监听
        if (mRegisterOneStepController == null) {
            mRegisterOneStepController = new RegisterOneStepController(this);

        }
        mPhoneNumber = mFlPhoneNumber.getEditText().getText().toString().trim();

        String mNikeName = mFlNikeName.getEditText().getText().toString().trim();

        String mAuthCode = mFlAuthCode.getEditText().getText().toString().trim();

        //开始状态
        mPbCommit.setProgress(10);
        mRegisterOneStepController.getCommit(mPhoneNumber, mAuthCode, mNikeName, mSessionId, pwd);


    }

    /**
     * A status of 0 means registration succeeded: the login screen is opened and the hosting
     * activity finished. Any other status re-enables the inputs and shows the server's message if
     * there is one.
     */
    @Override
    public void onSuccessDisplay(NewUserInfoModel data) {
        if (data != null && data.getMeta() != null &&
                data.getMeta().getStatus() == 0) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            setUpdateProgress();
            getActivity().finish();
        } else {
            setUpdateViewStatus(true);
            setUpdateProgress();

            if (data != null && data.getMeta() != null &&
                    StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                ToastHelper.show(getActivity(), data.getMeta().getMsg());

            }
        }

    }

    /**
     * A failed request only re-enables the inputs and clears the commit progress; no message is
     * shown.
     */
    @Override
    public void onFailDisplay() {
        setUpdateViewStatus(true);
        setUpdateProgress();
    }

    private void setUpdateViewStatus(boolean isEnabled) {
        mFlPhoneNumber.setEnabled(isEnabled);
        mFlPassword.setEnabled(isEnabled);
        mPbCommit.setEnabled(isEnabled);
    }

    private void setUpdateProgress() {
        mPbCommit.setProgress(0);

    }

    /**
     * Detaches this fragment from all three controllers so that later replies do not reach a
     * destroyed fragment. It also drops pending countdown ticks and unregisters the receiver that
     * onCreate registered, all before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (mRegisterOneStepController != null) {
            mRegisterOneStepController.setUiDisplayListener(null);
        }

        if (mRegisterGetAuthCodeController != null) {
            mRegisterGetAuthCodeController.setUiDisplayListener(null);
        }

        if (mGetPublicKeyController != null) {
            mGetPublicKeyController.uiDisplayListener = null;
        }

        if (mHandler != null) {
            mHandler.removeMessages(UPDATE_BUTTON_TEXT);
        }
        getActivity().unregisterReceiver(SMSBroadcastReceiver);

        super.onDestroy();
    }

    /**
     * 广播监听短信
     */
    private BroadcastReceiver SMSBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Each entry of the standard pdus extra is one raw message part. Each message body
            // goes through Utils.extractSiteNumber, and any non-empty result overwrites the
            // auth-code field.
            Object messages[] = (Object[]) bundle.get("pdus");
            SmsMessage smsMessage[] = new SmsMessage[messages.length];
            for (int n = 0; n < messages.length; n++) {
                smsMessage[n] = SmsMessage.createFromPdu((byte[]) messages[n]);
                smsMessage[n].getDisplayOriginatingAddress();
                String content = smsMessage[n].getMessageBody();
                long date = smsMessage[n].getTimestampMillis();
                Date timeDate = new Date(date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                simpleDateFormat.format(timeDate);

                String code = Utils.extractSiteNumber(content);

                //输入验证码信息
                if (StringHelper.isNotEmpty(code) && mFlAuthCode != null) {
                    mFlAuthCode.getEditText().setText(code);
                }

            }
        }
    };


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its message and
     * shaking that field. Phone, code, nickname and password must be non-empty, then the trimmed
     * phone must be 11 characters long and the password at least 8. For example, phone
     * "13800138000" with code and nickname filled and password "abc1234" passes every check up to
     * the last one and returns false there. The password is stored in mPassword and, unlike the
     * phone, is not trimmed.
     */
    public boolean checkInputRule() {
        boolean flag;


        mPassword = mFlPassword.getEditText().getText().toString();
        if (StringHelper.isEmpty(mFlPhoneNumber.getEditText())) {
            //手机号为空的情况
            ToastHelper.show(getActivity(), getString(R.string.empty_phone_number_tips));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPhoneNumber);
            mFlPhoneNumber.setFocusable(true);
            flag = false;
        } else if (StringHelper.isEmpty(mFlAuthCode.getEditText())) {
            //验证码为空的情况
            ToastHelper.show(getActivity(), getString(R.string.auth_code_empty));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlAuthCode);
            flag = false;
        } else if (StringHelper.isEmpty(mFlNikeName.getEditText())) {
            //昵称为空的情况
            ToastHelper.show(getActivity(), getString(R.string.user_name_empty_tips));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlNikeName.getEditText());
            flag = false;
        } else if (StringHelper.isEmpty(mPassword)) {
            //密码为空的情况
            ToastHelper.show(getActivity(), getString(R.string.password_empty));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPassword);
            flag = false;
        } else if (mFlPhoneNumber.getEditText().getText().toString().trim().length() != 11) {
            //手机号长度是否为11
            ToastHelper.show(getActivity(), getString(R.string.phone_number_error));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPhoneNumber);
            flag = false;
        } else if (mPassword.length() < 8) {
            //密码长度是否大于等于8
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPassword);
            ToastHelper.show(getActivity(), getString(R.string.password_length_tips));
            flag = false;
            mFlPassword.setFocusable(true);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Page start in onResume and page end in onPause use the same page name, so analytics times
     * each visible period of this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        MobclickAgent.onPageStart("RegisterFirstStepFragment"); //统计页面
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("RegisterFirstStepFragment"); //统计页面
    }
}
