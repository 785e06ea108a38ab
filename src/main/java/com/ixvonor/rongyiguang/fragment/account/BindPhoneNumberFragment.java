/*
 * Lets the user bind a phone number by entering an 11-character number, requesting a 6-character
 * code and submitting both. Requesting a code validates the phone, sends it through
 * GetAuthCode4BindPhoneController and starts a 60-second countdown that locks the request button.
 * The button unlocks when the countdown finishes or the request fails. Submitting validates both
 * fields, shows a progress dialog and sends them through BindPhoneNumberController. On success,
 * the bind listener saves the number, broadcasts locally and finishes the activity. An SMS
 * receiver, registered in onActivityCreated and removed in onDestroy, copies a code found in
 * incoming messages into the code field.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.widget.Button;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.BindPhoneNumberController;
import com.ixvonor.rongyiguang.network.controller.account.GetAuthCode4BindPhoneController;
import com.ixvonor.rongyiguang.ui.ChangeBindPhoneNumberSuccessActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BindPhoneNumberFragment extends BaseFragment {
    MaterialEditText phoneEditText;
    Button getAuthCodeButton;
    MaterialEditText authCodeEditText;
    Button bindButton;

    /**
     * type is read back in onActivityCreated; a value of 1 makes a successful bind also open
     * ChangeBindPhoneNumberSuccessActivity.
     */
    public static BindPhoneNumberFragment newInstance(int type) {
        BindPhoneNumberFragment f = new BindPhoneNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Ticks every second for 60 seconds and shows the whole seconds left; for example, 42,300 ms
     * left is cast to int and divided to show 42. When it ends, onFinish unlocks the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getAuthCodeButton.setText(String.format(getString(R.string.format_count_down), (int) millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            stopCountDown();
        }
    };
    private BindPhoneNumberController bindPhoneController;
    private GetAuthCode4BindPhoneController getAuthCodeController;
    /**
     * Trimmed code captured by checkAuthCode and sent by submitBindPhone.
     */
    private String authCode;
    /**
     * Trimmed number captured by checkPhoneNumber; it is sent to both controllers and saved to
     * preferences on a successful bind.
     */
    String phone;
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.mvp_setting_phone_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneNumberFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneNumberFragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // Listens for the system SMS-received broadcast at the highest priority so the code field
        // can fill itself. onDestroy unregisters this receiver, so each registration here relies
        // on that matching call.
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(smsReceiver, filter);
    }

    private UiDisplayListener<DefaultModel> bindListener = new UiDisplayListener<DefaultModel>() {


        @Override
        public void onDataLoaded(DefaultModel data) {
            handleBindResult(data);
        }

        // Dismisses the dialog and re-enables the bind button whatever the outcome. A meta status
        // of 0 counts as success. Any other response shows the server message if one is present;
        // otherwise nothing more happens.
        public void handleBindResult(DefaultModel model) {
            ProgressDialogHelper.dismissCurrent();
            bindButton.setEnabled(true);
            bindButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_orange_round_bt));
            if (model != null && model.meta != null && model.meta.status == 0) {
                mSharedPreferencesHelper.putString("bindPhoneNumber", phone);
                ToastHelper.show(getActivity(), getString(R.string.toast_bind_phone_result_success));
                // Sends the local action com.rongyiguang.bindphone so in-process listeners can
                // react to the new binding.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.bindphone"));// 广播通知
                getActivity().finish();
                if (type == 1) {
                    Utils.startActivityByClass(getActivity(), ChangeBindPhoneNumberSuccessActivity.class);
                }
            } else if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)) {
                ToastHelper.show(getActivity(), model.meta.msg);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            bindButton.setEnabled(true);
            bindButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_orange_round_bt));
        }
    };


    /**
     * checkPhoneNumber runs first and short-circuits, so with a bad number only its toast appears
     * and the code field is not read. The bind button stays disabled until a listener callback
     * re-enables it, which blocks a second submit.
     */
    void submitBindPhone() {
        if (checkPhoneNumber() && checkAuthCode()) {
            ProgressDialogHelper.showDefault(getActivity());
            // The controller is created once and reused, and phone and authCode are overwritten
            // before each loadData.
            if (bindPhoneController == null) {
                bindPhoneController = new BindPhoneNumberController(bindListener);
            }
            bindPhoneController.phone = phone;
            bindPhoneController.authCode = authCode;
            bindPhoneController.loadData();
            bindButton.setEnabled(false);
        }
    }

    /**
     * Stores the trimmed code in authCode. It shows one toast and returns false when StringHelper
     * reports the field empty or the code is not exactly 6 characters; for example, "12345" fails
     * on length.
     */
    private boolean checkAuthCode() {
        boolean result = false;
        authCode = authCodeEditText.getText().toString().trim();
        if (StringHelper.isEmpty(authCodeEditText)) {
            ToastHelper.show(getActivity(), getString(R.string.toast_auth_code_empty));
        } else if (authCode.length() != 6) {
            ToastHelper.show(getActivity(), getString(R.string.toast_phone_auth_code_error));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Same pattern for the phone: it must be exactly 11 characters after trimming, and the
     * characters themselves are not checked.
     */
    private boolean checkPhoneNumber() {
        boolean result = false;
        phone = phoneEditText.getText().toString().trim();
        if (StringHelper.isEmpty(phoneEditText)) {
            ToastHelper.show(getActivity(), getString(R.string.login_phone));
        } else if (phone.length() != 11) {
            ToastHelper.show(getActivity(), getString(R.string.toast_phone_number_error));
        } else {
            result = true;
        }
        return result;
    }


    private UiDisplayListener<VerifyCodeModel> verifyCodeListener = new UiDisplayListener<VerifyCodeModel>() {
        @Override
        public void onDataLoaded(VerifyCodeModel data) {
            handleVerifyCodeResult(data);
        }

        // On success it only shows a toast, and the countdown keeps running. Any other response
        // stops the countdown so the user can ask again, showing the server message when there is
        // one.
        public void handleVerifyCodeResult(VerifyCodeModel model) {
            if (model != null && model.meta != null && model.meta.status == 0) {
                ToastHelper.show(getActivity(), getString(R.string.toast_register_auth_code_success));
            } else {
                stopCountDown();
                if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)) {
                    ToastHelper.show(getActivity(), model.meta.msg);
                }
            }
        }

        @Override
        public void onLoadFailed() {
            stopCountDown();
        }
    };


    /**
     * The countdown starts as soon as the request is sent, not when it returns, so the button
     * locks at once. Failure callbacks unlock it through stopCountDown.
     */
    void requestAuthCode() {
        if (checkPhoneNumber()) {
            if (getAuthCodeController == null) {
                getAuthCodeController = new GetAuthCode4BindPhoneController(verifyCodeListener);
            }
            getAuthCodeController.phone = phone;
            getAuthCodeController.loadData();
            startCountDown();
        }
    }

    /**
     * Disabling the button blocks repeat requests. The label set here is replaced by the timer's
     * next tick.
     */
    private void startCountDown() {
        countDownTimer.start();
        getAuthCodeButton.setText(getString(R.string.login_auth_code));
        getAuthCodeButton.setEnabled(false);
    }

    /**
     * Cancels the timer and restores the button's background, label and enabled state. It is
     * reached from onFinish and from both failure paths of the code request.
     */
    final void stopCountDown() {
        countDownTimer.cancel();
        getAuthCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_orange_round_bt));
        getAuthCodeButton.setText(getString(R.string.login_auth_code));
        getAuthCodeButton.setEnabled(true);
    }


    /**
     * Cancelling the timer stops ticks from writing to the button after teardown. Both controllers
     * are given a null listener. The SMS receiver registered in onActivityCreated is unregistered
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        if (getAuthCodeController != null) {
            getAuthCodeController.setListener(null);
        }
        if (bindPhoneController != null) {
            bindPhoneController.setListener(null);
        }
        getActivity().unregisterReceiver(smsReceiver);
    }

    // Fills the auth code field from the body of an incoming SMS.
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle mBundle = intent.getExtras();
            // pdus holds one raw PDU per message part, and each part is parsed in turn.
            Object[] mPdus = (Object[]) mBundle.get("pdus");
            for (Object mPdu : mPdus) {
                byte[] data = (byte[]) mPdu;
                SmsMessage message = SmsMessage.createFromPdu(data);
                message.getDisplayOriginatingAddress();
                String content = message.getMessageBody();
                long date = message.getTimestampMillis();
                Date mDate = new Date(date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                simpleDateFormat.format(mDate);
                // When several parts yield a code, the last one wins, since each overwrites the
                // field. The null check skips filling when the field is not bound.
                String authCode = Utils.extractSiteNumber(content);
                if (StringHelper.isNotEmpty(authCode) && authCodeEditText != null) {
                    authCodeEditText.setText(authCode);
                }
            }
        }
    };

}
