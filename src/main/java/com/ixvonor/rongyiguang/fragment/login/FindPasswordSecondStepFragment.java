/*
 * Checks the six-character SMS code for a phone number and, if the server accepts it, stores the
 * returned session id and hands phone, code and session id to ReSetPasswordActivity. onViewCreated
 * reads the arguments, registers an SMS receiver that fills the code field, and starts a 60-second
 * countdown that keeps the resend button disabled. Resending goes through the first-step
 * controller, while checking goes through the second-step controller; both report back through
 * listener fields. The clearSessionOnDestroy flag links success to teardown: onDestroy blanks the
 * stored jsessionid unless a check has succeeded. onDestroy also unregisters the receiver, so it
 * relies on onViewCreated having run.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.findpassword.FindPasswordFirstStepController;
import com.ixvonor.rongyiguang.network.controller.findpassword.FindPasswordSecondStepController;
import com.ixvonor.rongyiguang.ui.ReSetPasswordActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  找回密码第二步：输入短信验证码（未成功跳转时退出页面会清除保存的sessionid）
 */
public class FindPasswordSecondStepFragment extends BaseFragment {
    /**
     * These four view fields are filled by the view injector and are null before inject or after
     * reset.
     */
    TextView tipsText;
    String phone;
    MaterialEditText authCodeEditText;
    Button completeButton;
    Button getAuthCodeButton;
    private String authCode;
    private String password;
    private FindPasswordSecondStepController secondStepController;
    /**
     * Stays true until a check succeeds; onDestroy reads it to decide whether to blank the stored
     * jsessionid.
     */
    boolean clearSessionOnDestroy = true;
    /**
     * Runs 60000 ms in 1000 ms ticks; at 45999 ms left the button shows 45, because the int cast
     * and division drop the fraction.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {
            getAuthCodeButton.setText(String.format(getString(R.string.auth_code_countdown_formatter),(int) millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the minute ends, the resend button is enabled again.
            resetAuthCodeButton();
        }
    };

    private UiDisplayListener<DefaultModel> secondStepListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onDataLoaded(DefaultModel data) {
            handleResetResult(data);
        }

        @Override
        public void onLoadFailed() {
            // A failed request hides the progress dialog and re-enables the inputs, so the user
            // can submit again.
            ProgressDialogHelper.dismissCurrent();
            setInputsEnabled(true);
        }

        public void handleResetResult(DefaultModel model){
            ProgressDialogHelper.dismissCurrent();
            if(model != null && model.meta != null && model.meta.status == 0){
                LogUtils.d(TAG," data --> status " + model.meta.status);
                String authCode = authCodeEditText.getText().toString();
                String sessionId = model.meta.jsessionid;
                mSharedPreferencesHelper.putString("jsessionid" , sessionId);
                // finish() destroys this fragment next, so the flag must be cleared first or
                // onDestroy would blank the session id just saved.
                clearSessionOnDestroy = false;
                Intent intent = new Intent(getActivity(),ReSetPasswordActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("authCode",authCode);
                intent.putExtra("sessionId",sessionId);
                getActivity().startActivity(intent);
                getActivity().finish();
            }else {
                // A non-zero status or a missing meta lets the user retry, and a toast appears
                // only if the server sent a message.
                setInputsEnabled(true);
                if(model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)){
                    ToastHelper.show(getActivity(), model.meta.msg);
                }
            }
        }
    };




    /**
     * The session id is stored under the key "password", and onViewCreated reads it back into the
     * password field.
     */
    public static FindPasswordSecondStepFragment newInstance(String phone,String sessionId){
        FindPasswordSecondStepFragment fragment = new FindPasswordSecondStepFragment();
        Bundle args = new Bundle();
        args.putSerializable("phone",phone);
        args.putSerializable("password", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_password_second;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, phone stays null and the tips text and requests use null.
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            password = getArguments().getString("password");
            LogUtils.d(TAG, "phone --> " + phone);
        }
        // Maximum priority puts this receiver as early as possible among receivers of the SMS
        // broadcast; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(smsReceiver, filter);
        // The countdown starts as soon as the view appears, so resending is blocked for the first
        // minute.
        updateTips();



    }

    private void updateTips() {
        startCountDown();
        tipsText.setText(String.format(getString(R.string.fragment_find_password_second_tips),phone));
    }

    private void startCountDown() {
        countDownTimer.start();
        getAuthCodeButton.setEnabled(false);
    }

    /**
     * Cancelling first stops any running countdown, so a later tick cannot overwrite the reset
     * text.
     */
    final void resetAuthCodeButton(){
        countDownTimer.cancel();
        getAuthCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.element_btn_active_30));
        getAuthCodeButton.setText(getString(R.string.auth_code_get_button_text));
        getAuthCodeButton.setEnabled(true);
    }

    /**
     * A request goes out only after validation passes. One controller is reused, with phone and
     * code set fresh each time, and the inputs stay disabled until a listener callback enables
     * them.
     */
    void checkAuthCode(){
        if(validateAuthCode()){
            if(secondStepController == null){
                secondStepController = new FindPasswordSecondStepController(secondStepListener);
            }
            secondStepController.phone= phone;
            secondStepController.authCode = authCode;
            ProgressDialogHelper.showDefault(getActivity());
            secondStepController.loadData();
            setInputsEnabled(false);
        }
    }

    /**
     * Stores the trimmed text in authCode as a side effect that checkAuthCode then sends. The
     * length check counts characters, so "12345" fails and "123456" passes.
     */
    public boolean validateAuthCode() {
        authCode = authCodeEditText.getText().toString().trim();
        if(StringHelper.isEmpty(authCodeEditText)){
            ToastHelper.show(getActivity(), getString(R.string.auth_code_tips));
                    return false;
        }
        if(authCode.length() != 6){
            ToastHelper.show(getActivity(), getString(R.string.auth_code_number_tips));
                    return false;
        }

        return true;
    }

    /**
     * The resend button is left out because the countdown controls it.
     */
    final void setInputsEnabled(boolean enabled){
        authCodeEditText.setEnabled(enabled);
        completeButton.setEnabled(enabled);
    }

    void getAuthCode(){
        sendVerifyCode();
    }


    /**
     * The countdown restarts before the request; if the request fails, the listener cancels it and
     * re-enables the button.
     */
    private void sendVerifyCode() {
        updateTips();

        if (firstStepController == null) {
            firstStepController = new FindPasswordFirstStepController(firstStepListener);
        }
        SharedPreferencesHelper.getInstance().getString("jsessionid");
        firstStepController.phone = phone;
        firstStepController.loadData();
    }
    private FindPasswordFirstStepController firstStepController;
    private UiDisplayListener<VerifyCodeModel> firstStepListener = new UiDisplayListener<VerifyCodeModel>() {
        @Override
        public void onDataLoaded(VerifyCodeModel data) {
            handleVerifyCodeResult(data);
        }

        @Override
        public void onLoadFailed() {
            resetAuthCodeButton();

        }

        public void handleVerifyCodeResult(VerifyCodeModel model){
            // On success the stored jsessionid is replaced only by a non-empty one, and the button
            // keeps counting down.
            if(model != null && model.meta != null && model.meta.status == 0){
                if(StringHelper.isNotEmpty(model.meta.jsessionid)){
                    SharedPreferencesHelper.getInstance().putString("jsessionid" ,model.meta.jsessionid);
                }
                ToastHelper.show(getActivity(), getString(R.string.auth_code_get_success_tips));
            }else {
                // On failure the button is freed at once so the user can ask for a new code.
                resetAuthCodeButton();
                if(model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)){
                    ToastHelper.show(getActivity(), model.meta.msg);
                }
            }
        }

    };

    /**
     * Each PDU in the broadcast is parsed, and a later message's code overwrites an earlier one in
     * the field.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //当短信发生变化的时候，就获取短信
            Object[] objects = (Object[]) intent.getExtras().get("pdus");
            for (Object o : objects) {
                //转化成短信类
                SmsMessage message = SmsMessage.createFromPdu((byte[]) o);
                //获取发送的号码
                String number = message.getDisplayOriginatingAddress();
                //获取发送的内容
                String content = message.getMessageBody();
                //获取发送短信的时间
                long time = message.getTimestampMillis();
                Date date = new Date(time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String sendTime = simpleDateFormat.format(date);
                String code = Utils.extractSiteNumber(content);
                // The code is written only when extraction yields a non-empty string and the field
                // is still bound.
                if (StringHelper.isNotEmpty(code) && authCodeEditText != null) {
                    authCodeEditText.setText(code);
                }
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();

        // Page tracking starts here and ends in onPause, both under TAG, so each visible period is
        // counted once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping the timer and detaching both listeners keeps late ticks and responses from
        // touching this destroyed fragment.
        countDownTimer.cancel();
        if (firstStepController != null) {
            firstStepController.setListener(null);
        }
        if (secondStepController != null) {
            secondStepController.setListener(null);
        }

        // Unless a check succeeded, the stored session id is blanked so a half-finished recovery
        // leaves no session behind.
        if (clearSessionOnDestroy) {
            mSharedPreferencesHelper.putString("jsessionid", "");
        }
        getActivity().unregisterReceiver(smsReceiver);
    }

}
