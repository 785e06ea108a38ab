/*
 * Phone number login screen: the user asks for an SMS or voice code, may type or scan an
 * invitation code, and logs in with the number and a six character code. requestSmsCode starts a
 * 60 s countdown and first checks whether the number is registered (PhoneLoginFragment$3), and
 * that check then requests the SMS code. requestVoiceCode requests a voice code directly. Both
 * code requests report to PhoneLoginFragment$4, and login reports to PhoneLoginFragment$5. These
 * listeners read and write this fragment's package-private fields, chiefly phoneNumber, isSms and
 * phoneRegistered, and onDestroy detaches them from their controllers.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonor.rongyiguang.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.model.LoginAccountModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.GetPhoneExistController;
import com.ixvonor.rongyiguang.network.controller.account.LoginByCodeController;
import com.ixvonor.rongyiguang.network.controller.account.LoginGetAuthCodeController;
import com.ixvonor.rongyiguang.param.LoginByCodeParam;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.ixvonor.rongyiguang.utils.DeviceUuidFactory;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 手机登录
 */
public class PhoneLoginFragment extends BaseViewPagerFragment {
    /**
     * View fields set by PhoneLoginFragment$$ViewInjector and nulled by its reset. They are
     * package-private so the injector and the listener classes can reach them.
     */
    MaterialEditText accountEditText;
    MaterialEditText authCodeEditText;
    TextView authCodeButton;
    Button loginButton;
    TextView agreementText;
    MaterialEditText invitationEditText;
    TextView voiceCodeText;
    ImageView barCodeImage;
    private LoginByCodeController loginController;
    /**
     * Created in onCreate and shared by SMS requests (type 1) and voice requests (type 2).
     */
    LoginGetAuthCodeController authCodeController;
    /**
     * Last number read by requestSmsCode, requestVoiceCode or login. PhoneLoginFragment$3 requests
     * the code for it, and PhoneLoginFragment$5 stores it as the bound phone.
     */
    String phoneNumber;
    /**
     * True while the running code request is for SMS. PhoneLoginFragment$4 uses it to pick the
     * message and the button to restore.
     */
    boolean isSms = false;
    /**
     * Intent passed to newInstance; it is started after a successful login, just before the host
     * activity finishes.
     */
    Intent intent;

    /**
     * Stores the intent in the arguments bundle under "data", which onCreate reads back.
     */
    public static PhoneLoginFragment newInstance(Intent intent) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", intent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Puts phone in the account field with the caret at its end. It does nothing before the views
     * are bound or when phone is empty.
     */
    public void fillAccount(String phone) {
        if (accountEditText != null && StringHelper.isNotEmpty(phone)) {
            accountEditText.setText(phone);
            accountEditText.setSelection(phone.length());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            intent = getArguments().getParcelable("data");
        }
        // The listener fields are set at construction, before onCreate runs, so authCodeListener
        // is already non-null here.
        authCodeController = new LoginGetAuthCodeController(authCodeListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAgreementLink();
    }

    /**
     * Appends rather than replaces, so text already in agreementText stays in front of the link.
     * The string needs at least 8 characters, since setSpan rejects a start past the end and an
     * empty exclusive span.
     */
    private void setupAgreementLink() {
        String text = getActivity().getResources().getString(R.string.agreement_link_text);
        SpannableString span = new SpannableString(text);
        // the link covers the text after its first 7 characters
        span.setSpan(new PhoneLoginFragment$1(this),7,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.append(span);
        // LinkMovementMethod routes touches on the text to the span's onClick.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        voiceCodeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 收短信验证码
     */
    public void requestSmsCode() {
        // isSms is set before validation, so it stays true even when the number is rejected.
        isSms = true;
        phoneNumber = StringHelper.getText(accountEditText);
        // Only the length is checked: an 11 character entry passes, and a 10 character one gets
        // the invalid number message.
        if (StringHelper.isNotEmpty(phoneNumber) && phoneNumber.length() == 11) {
            // The countdown starts before the registration check, so the button stays disabled
            // through the whole request chain. PhoneLoginFragment$3 and $4 reset it on failure.
            startCountDown();
            checkPhoneExist();
        } else {
            ToastHelper.show(getActivity(), getString(R.string.phone_number_invalid));
        }
    }

    private void checkPhoneExist() {
        if (null == phoneExistController) {
            phoneExistController = new GetPhoneExistController(phoneExistListener);
        }
        // The dialog stays up through the check and the code request that follows, and
        // PhoneLoginFragment$3 or $4 closes it.
        ProgressDialogHelper.showDefault(getActivity());
        phoneExistController.setPhone(phoneNumber);
    }

    private UiDisplayListener<VerifyCodeModel> phoneExistListener = new PhoneLoginFragment$3(this);

    private UiDisplayListener<VerifyCodeModel> authCodeListener = new PhoneLoginFragment$4(this);

    /**
     * One minute in one second ticks.
     */
    private CountDownTimer countDownTimer = new PhoneLoginFragment$2(this, 60000L, 1000L);

    /**
     * 扫描邀请码
     */
    void openScanner() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * 收语音验证码
     */
    public void requestVoiceCode() {
        isSms = false;
        phoneNumber = StringHelper.getText(accountEditText);
        if (StringHelper.isNotEmpty(phoneNumber) && phoneNumber.length() == 11) {
            // The voice option is restyled and disabled until PhoneLoginFragment$4 calls
            // enableVoiceCodeButton, after either success or failure. No countdown starts, so the
            // SMS button is unaffected.
            voiceCodeText.setText(R.string.voice_code_get);
            voiceCodeText.setTextColor(getResources().getColor(R.color.white_bg));
            voiceCodeText.setBackgroundResource(R.drawable.voice_code_bg_enabled);
            voiceCodeText.getPaint().setUnderlineText(false);
            voiceCodeText.setEnabled(false);
            ProgressDialogHelper.showDefault(getActivity());
            // Unlike requestSmsCode, no registration check runs first.
            authCodeController.requestAuthCode(phoneNumber, 2);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.phone_number_invalid));
        }
    }

    private String scannedInviteCode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 from openScanner fills the invitation field with
        // the "id" extra; a cancelled scan leaves the field as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            scannedInviteCode = data.getStringExtra("id");
            invitationEditText.setText(scannedInviteCode);
        }
    }

    /**
     * Called when the countdown ends and from the failure paths in PhoneLoginFragment$3 and $4.
     * cancel also stops a countdown that is still running.
     */
    final void resetAuthCodeButton() {
        countDownTimer.cancel();
        authCodeButton.setEnabled(true);
        authCodeButton.setText(getString(R.string.get_code_again));
    }

    private void startCountDown() {
        countDownTimer.start();
        authCodeButton.setEnabled(false);
    }

    /**
     * Restores the underlined, clickable voice option that requestVoiceCode changed.
     */
    final void enableVoiceCodeButton() {
        voiceCodeText.setText(R.string.voice_code_enabled);
        voiceCodeText.setBackgroundResource(R.color.voice_code_bg_disabled);
        voiceCodeText.setTextColor(getResources().getColor(R.color.accent_red));
        voiceCodeText.getPaint().setUnderlineText(true);
        voiceCodeText.setEnabled(true);
    }


    void login() {
        // The checks run in order: empty phone, empty code, phone length 11, code length 6, each
        // with its own message. For example, a 5 character code gets the code length message.
        if (StringHelper.isEmpty(accountEditText)) {
            ToastHelper.show(getActivity(), R.string.login_phone_empty);
        } else if (StringHelper.isEmpty(authCodeEditText)) {
            ToastHelper.show(getActivity(), R.string.login_code_empty);
        } else {
            phoneNumber = StringHelper.getText(accountEditText);
            String authCode = StringHelper.getText(authCodeEditText);
            if (phoneNumber.length() != 11) {
                ToastHelper.show(getActivity(), R.string.phone_format_error);
            } else if (authCode.length() != 6) {
                ToastHelper.show(getActivity(), getString(R.string.login_code_length));
            } else {
                if (null == loginController) {
                    loginController = new LoginByCodeController(loginListener);
                }
                // The button stays disabled, and the dialog can't be cancelled, until
                // PhoneLoginFragment$5 re-enables the button on either outcome.
                loginButton.setEnabled(false);
                ProgressDialogHelper.show(getActivity(), R.string.logging_in, false);
                loginController.setLoginByCodeParam(buildLoginParam());
            }
        }
    }

    /**
     * Builds the request from the views' current text, not from the phoneNumber field.
     */
    private LoginByCodeParam buildLoginParam() {
        LoginByCodeParam loginByCodeParam = new LoginByCodeParam();
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(getActivity());
        loginByCodeParam.phone = StringHelper.getText(accountEditText);
        loginByCodeParam.code = StringHelper.getText(authCodeEditText);
        loginByCodeParam.dev_uuid = deviceUuidFactory.getDeviceUuid();
        loginByCodeParam.shareCode = StringHelper.getText(invitationEditText);
        // A number that the last check found registered sends no share code, matching the
        // invitation field that PhoneLoginFragment$3 locked.
        if (phoneRegistered) {
            loginByCodeParam.shareCode = "";
        }
        loginByCodeParam.lastSignInIp = AppNetworkInfo.getIpAddress(getActivity());
        // "UNKNOWN" is sent when no push channel id has been stored.
        loginByCodeParam.pushChanelId = mSharedPreferencesHelper.getString("pushChanelId", "UNKNOWN");
        return loginByCodeParam;
    }

    private UiDisplayListener<LoginAccountModel> loginListener = new PhoneLoginFragment$5(this);

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        // Detaching the listeners keeps late network answers from reaching this destroyed
        // fragment. The countdown is cancelled and any open progress dialog closed for the same
        // reason.
        super.onDestroy();
        if (null != authCodeController) {
            authCodeController.setListener(null);
        }
        if (null != loginController) {
            loginController.setListener(null);
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != phoneExistController) {
            phoneExistController.setListener(null);
        }
        ProgressDialogHelper.dismissCurrent();
    }

    /**
     * Written only by PhoneLoginFragment$3 and read by buildLoginParam.
     */
    boolean phoneRegistered = false;
    /**
     * Created lazily by checkPhoneExist, so it is null until the first valid SMS request.
     */
    private GetPhoneExistController phoneExistController;
}
