/*
 * Runs the first registration step: it checks the phone, code, nickname and password inputs, asks
 * the server for an SMS or voice verification code, then on commit fetches a public key and
 * session and submits the account. On success it logs in straight away with the same phone and
 * password. Control passes through chained async listeners: onCommit, requestPublicKey,
 * publicKeyListener, doRegister, newUserListener, doLogin, then accountListener, which saves
 * session and profile data, posts events and broadcasts, and finishes the activity. Mutable fields
 * (phone, password, publicKey, jsessionid, authSessionId, isSms) carry state between these steps.
 * An SMS receiver registered in onCreate fills in the code, and onDestroy detaches every listener
 * and unregisters that receiver.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.event.RegisterEvent;
import com.ixvonor.rongyiguang.event.UserLoginEvent;
import com.ixvonor.rongyiguang.im.utils.MD5Encryption;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.model.NewUserInfoModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.AccountController;
import com.ixvonor.rongyiguang.network.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.network.controller.register.RegisterGetAuthCodeController;
import com.ixvonor.rongyiguang.network.controller.register.RegisterOneStepController;
import com.ixvonor.rongyiguang.param.AppLoginParam;
import com.ixvonor.rongyiguang.param.RegisterAccountParam;
import com.ixvonor.rongyiguang.ui.CaptureActivity;
import com.ixvonor.rongyiguang.ui.CheckCouponDialogActivity;
import com.ixvonor.rongyiguang.ui.WebDetailActivity;
import com.ixvonor.rongyiguang.utils.DeviceUuidFactory;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Uses mSharedPreferencesHelper and TAG from BaseFragment, and the view fields below must be bound
 * before any listener or click handler touches them.
 */
public class RegisterFirstStepFragment extends BaseFragment {
    // 用户手机号
    MaterialEditText phoneEdit;
    // 用户密码
    MaterialEditText passwordEdit;
    // 获取验证码
    Button getAuthCodeButton;
    // 用户输入验证码
    MaterialEditText authCodeEdit;
    // 用户昵称
    MaterialEditText nickNameEdit;
    // 提交注册信息
    Button commitButton;
    // 用户协议
    TextView userAgreementView;
    // 邀请码
    MaterialEditText invitationCodeEdit;
    // 获取语音验证码
    TextView voiceCodeView;

    /**
     * Created lazily on the first commit and then reused, so repeated commits share one controller
     * and one listener.
     */
    private GetPublicKeyController publicKeyController;
    private AccountController accountController;
    private RegisterOneStepController registerOneStepController;
    /**
     * Starts empty. checkInput and a QR scan result both overwrite it, and it is sent as shareCode
     * only when non-empty.
     */
    private String inviteCode = "";
    /**
     * Built in onCreate, so it exists before any button can trigger a code request. The null
     * checks before use only matter after onDestroy.
     */
    private RegisterGetAuthCodeController authCodeController;
    /**
     * phone and password are cached when the register param is built, and makeLoginParam reuses
     * them so the automatic login sends exactly what was registered.
     */
    String phone;
    String password;
    // 用户登录需要的参数
    String publicKey;
    /**
     * Session id returned with the public key. It is used only for the login after registration
     * succeeds.
     */
    String jsessionid;
    /**
     * Session id from the last successful code request. It is sent as the registration jsessionid
     * and passed to the public key controller, and stays null if no code request has succeeded
     * yet.
     */
    String authSessionId;
    // 标记是否从短信接口获取验证码
    boolean isSms = false;

    /**
     * Success needs non-null data and meta, status 0 and a non-empty jsessionid. Any other
     * response, or a network failure, closes the progress dialog that onCommit opened and shows a
     * toast.
     */
    private UiDisplayListener<PublicKeyModel> publicKeyListener = new UiDisplayListener<PublicKeyModel>() {
        @Override
        public void onDataLoaded(PublicKeyModel data) {
            if (data != null && data.meta != null
                    && data.meta.status == 0
                    && StringHelper.isNotEmpty(data.meta.jsessionid)) {
                // The randCode is saved under "publicRandCode" before registration starts, so it
                // is already stored by the time the registration response is handled.
                mSharedPreferencesHelper.putString("publicRandCode", data.meta.randCode);
                // 一步注册
                doRegister(data.meta.publicKey);
                // 记录接口返回的公钥
                publicKey = data.meta.publicKey;
                // publicKey and jsessionid are kept for doLogin. newUserListener skips the login
                // and finishes the activity if either one is empty.
                jsessionid = data.meta.jsessionid;
            } else {
                // Dismisses the progress dialog shown by onCommit, because no registration request
                // will follow to close it.
                ProgressDialogHelper.dismissCurrent();
                ToastHelper.show(getActivity(), R.string.register_failed_tip);
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.no_network_tips));
        }
    };

    // 获取验证码倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000) {

        // The timer runs for 60 seconds with one tick per second and is started only by
        // startCountDown.
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining whole seconds. For example, 59400 ms left gives 59400 / 1000 =
            // 59 in the resend format.
            getAuthCodeButton.setText(String.format(
                    getString(R.string.resend_format), (int)millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the minute runs out, the button is re-enabled with its end-of-countdown label.
            resetAuthCodeButton();
        }
    };

    /**
     * 获取验证码回调
     */
    private UiDisplayListener<VerifyCodeModel> verifyCodeListener = new UiDisplayListener<VerifyCodeModel>() {
        // Null data is ignored without feedback. For an existing account it only shows the dialog
        // and restores no button; status 0 is success; any other status restores the button of
        // whichever path made the request and shows the server message if there is one.
        @Override
        public void onDataLoaded(VerifyCodeModel data) {

            if (data != null) {
                // 如果已经注册过了，就不在请求短信验证码了
                if (data.isExist) {
                    showRegisteredDialog();
                } else {

                    if (data.meta != null && data.meta.status == 0) {
                        if (StringHelper.isNotEmpty(data.meta.msg)) {
                            // A success toast is shown only when the server returns a non-empty
                            // msg, and isSms picks between the SMS and voice wording.
                            if (isSms) {
                                ToastHelper.show(getActivity(), getString(R.string.sms_send_success));
                            } else {
                                ToastHelper.show(getActivity(), getString(R.string.voice_send_success));
                            }
                        }
                        if (StringHelper.isNotEmpty(data.meta.jsessionid)) {
                            // If the response has no jsessionid, the earlier authSessionId is kept
                            // rather than cleared.
                            authSessionId = data.meta.jsessionid;
                        }
                    } else {
                        // 业务逻辑出错，恢复按钮
                        if (isSms) {
                            // isSms is cleared before resetAuthCodeButton, which also cancels the
                            // running countdown.
                            isSms = false;
                            resetAuthCodeButton();
                        } else {
                            resetVoiceCodeButton();
                        }
                        if (data.meta != null) {
                            if (StringHelper.isNotEmpty(data.meta.msg)) {
                                ToastHelper.show(getActivity(), data.meta.msg);
                            }
                        }

                    }

                }
            }
        }

        @Override
        public void onLoadFailed() {
            // Same restore rule as a business failure: the SMS path cancels the countdown, and the
            // voice path gets its default styling back.
            if (isSms) {
                isSms = false;
                resetAuthCodeButton();
            } else {
                resetVoiceCodeButton();
            }
            ToastHelper.show(getActivity(), getString(R.string.no_network_tips));
        }
    };

    /**
     * Takes no arguments, so the fragment needs no bundle.
     */
    public static RegisterFirstStepFragment newInstance() {
        return new RegisterFirstStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered on the host activity. It must stay registered until
        // onDestroy, which unregisters it with the same activity.
        super.onCreate(savedInstanceState);
        // 获取短信内容
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Integer.MAX_VALUE gives this filter the highest priority among receivers of the SMS
        // broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(smsReceiver, filter);
        authCodeController = new RegisterGetAuthCodeController(verifyCodeListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_register_step;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the layout views exist before the agreement span is attached.
        super.onViewCreated(view, savedInstanceState);
        // 设置用户协议
        initUserAgreement();
    }

    /**
     * Turns the agreement tip into a link, underlines the voice code text and appends the result
     * to the agreement view.
     */
    private void initUserAgreement() {
        String fullAgreementTip = getActivity().getResources().getString(R.string.user_agreement_tip);
        SpannableString agreementSp = new SpannableString(fullAgreementTip);
        // The clickable span covers the string from index 7 to its end. updateDrawState sets the
        // link colour and underline on that range.
        agreementSp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.common_btn_n));
                ds.setUnderlineText(true);

            }

            @Override
            public void onClick(View widget) {
                // 点击后进入注册协议，web显示
                Intent notice = new Intent(getActivity(), WebDetailActivity.class);
                notice.putExtra("url", "http://support.example/activity/static/faq/inner/agreement.html");
                notice.putExtra("title", getString(R.string.title_register_agrement));
                // WebDetailActivity reads the "url" and "title" extras to show the agreement page.
                startActivity(notice);
            }
        }, 7, fullAgreementTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds the spanned text after whatever the view already holds. Without
        // LinkMovementMethod the ClickableSpan would never receive taps.
        userAgreementView.append(agreementSp);
        userAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
        // 语音下划线
        voiceCodeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 填写注册信息
     */
    void onCommit() {
        // The progress dialog opens only when validation passes. The public key, registration or
        // login callbacks dismiss it later.
        if (checkInput()) {
            ProgressDialogHelper.showDefault(getActivity());
            requestPublicKey();
        }
    }

    /**
     * 扫描二维码填写邀请码
     */
    void scanCode() {
        // Request code 1 is the value onActivityResult checks for before it reads the scanned
        // invite code.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
    }

    /**
     * 获取语音验证码
     */
    void callPhone() {
        // isSms is cleared first so that the code callbacks restore the voice view, not the SMS
        // button. Only an 11-character phone is accepted.
        isSms = false;
        phone = StringHelper.getText(phoneEdit);
        if (StringHelper.isNotEmpty(phone) && phone.length() == 11) {
            // 语音按钮显示发送中状态
            voiceCodeView.setText(R.string.sending);
            voiceCodeView.setTextColor(getResources().getColor(R.color.gray_common));
            voiceCodeView.setBackgroundResource(R.drawable.splitting_line);
            voiceCodeView.getPaint().setUnderlineText(false);
            // The view stays disabled until resetVoiceCodeButton runs after a failure, which
            // blocks repeat voice requests while one is pending.
            voiceCodeView.setEnabled(false);
            if (authCodeController != null) {
                // Type 2 is the voice path's value; getAuthCode passes 1 for SMS.
                authCodeController.requestAuthCode(phone, 2);
            }
        } else {
            ToastHelper.show(getActivity(), getString(R.string.phone_input_tip));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The scanned "id" extra fills both inviteCode and the visible
        // field, though checkInput later reads the field again.
        if (requestCode == 1 && resultCode == -1) {
            inviteCode = data.getStringExtra("id");
            invitationCodeEdit.setText(inviteCode);
        }
    }

    /**
     * 获取加密用的公钥
     */
    private void requestPublicKey() {
        // The controller is built once and reused. Passing authSessionId links the key request to
        // the session from the code request.
        if (publicKeyController == null) {
            publicKeyController = new GetPublicKeyController(publicKeyListener);
        }
        publicKeyController.setPhone(authSessionId);
    }

    /**
     * 获取验证码
     */
    void getAuthCode() {
        // The countdown starts before the request is sent. A failure in verifyCodeListener cancels
        // it through resetAuthCodeButton.
        isSms = true;
        phone = StringHelper.getText(phoneEdit);
        if (StringHelper.isNotEmpty(phone) && phone.length() == 11) {
            // 倒计时
            startCountDown();
            if (authCodeController != null) {
                authCodeController.requestAuthCode(phone, 1);
            }
        } else {
            ToastHelper.show(getActivity(), getString(R.string.phone_input_tip));
        }
    }

    /**
     * 语音重置为默认样式
     */
    final void resetVoiceCodeButton() {
        // Undoes each style change made by callPhone: text, colour, background, underline and
        // enabled state.
        voiceCodeView.setText(R.string.voice_code);
        voiceCodeView.setTextColor(getResources().getColor(R.color.common_btn_n));
        voiceCodeView.setBackgroundResource(R.color.btn_get_auth);
        voiceCodeView.getPaint().setUnderlineText(true);
        voiceCodeView.setEnabled(true);
    }

    /**
     * 已经注册过
     */
    final void showRegisteredDialog() {
        // The positive button posts a RegisterEvent with item 1, the phone from the field and the
        // current isSms, then closes the activity. The negative button only dismisses the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.drawer_hint))
                .content(getString(R.string.account_already_register_tip))
                .positiveText(getString(R.string.im_login_title))
                .negativeText(getString(R.string.cancel))
                .negativeColor(getActivity().getResources().getColor(R.color.common_btn_press))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        RegisterEvent registerEvent = new RegisterEvent();
                        registerEvent.item = 1;
                        registerEvent.phoneNum = StringHelper.getText(phoneEdit);
                        registerEvent.isSms = isSms;
                        EventBus.getDefault().post(registerEvent);
                        getActivity().finish();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();

    }

    /**
     * 重置Btn样式
     */
    final void resetAuthCodeButton() {
        // The timer is cancelled before the label is set so that a pending tick cannot overwrite
        // the restored text.
        countDownTimer.cancel();
        getAuthCodeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_get_auth_n));
        getAuthCodeButton.setEnabled(true);
        getAuthCodeButton.setText(getString(R.string.register_count_time_end));
    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        // The button stays disabled until the timer finishes or a failure calls
        // resetAuthCodeButton.
        countDownTimer.start();
        getAuthCodeButton.setEnabled(false);
    }

    /**
     * 提交注册信息
     *
     * @param publicKey 公钥
     */
    final void doRegister(String publicKey) {
        // Lazily creates the registration controller, then builds the param from the current
        // inputs at submit time.
        if (registerOneStepController == null) {
            registerOneStepController = new RegisterOneStepController(newUserListener);
        }
        registerOneStepController.startRegister(makeRegisterParam(publicKey));
    }

    /***
     * 注册参数
     */
    private RegisterAccountParam makeRegisterParam(String publicKey) {

        // Reads every field at the moment of submission and caches phone and password for the
        // login that follows.
        RegisterAccountParam registerAccountParam = new RegisterAccountParam();
        password = StringHelper.getText(passwordEdit);
        phone = StringHelper.getText(phoneEdit);

        registerAccountParam.jsessionid = authSessionId;
        registerAccountParam.publicKey = publicKey;
        registerAccountParam.phone = phone;
        registerAccountParam.authCode = StringHelper.getText(authCodeEdit);
        try {
            // The nickname is URL-encoded as UTF-8, so spaces and non-ASCII characters are sent in
            // percent-encoded form.
            registerAccountParam.name = URLEncoder.encode(StringHelper.getText(nickNameEdit), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        registerAccountParam.password = password;
        // The device UUID from DeviceUuidFactory goes with each registration.
        registerAccountParam.dev_uuid = new DeviceUuidFactory(getActivity()).getDeviceUuid();
        LogUtils.d(TAG, "makeRegisterParam --> param created");
        // shareCode is set only for a non-empty invite code.
        if (StringHelper.isNotEmpty(inviteCode)) {
            registerAccountParam.shareCode = inviteCode;
        }
        // If no push channel id has been stored, "UNKNOWN" is sent.
        registerAccountParam.pushChanelId = mSharedPreferencesHelper.getString("pushChanelId", "UNKNOWN");
        return registerAccountParam;
    }

    /**
     * 获取注册结果
     */
    private UiDisplayListener<NewUserInfoModel> newUserListener = new UiDisplayListener<NewUserInfoModel>() {
        // The dialog is closed and inputs re-enabled on every outcome. Status 0 means registered,
        // status 2 means the nickname is taken, and any other status shows the server message or a
        // generic failure.
        @Override
        public void onDataLoaded(NewUserInfoModel data) {
            // 隐藏Dialog
            ProgressDialogHelper.dismissCurrent();
            setInputsEnabled(true);
            if (data != null && data.meta != null) {
                if (data.meta.status == 0) {
                    // The phone is stored as the bound number before the completion broadcast goes
                    // out.
                    aGoPutRegisterInfo();
                    // 发送注册完成广播
                    Intent loginIntent = new Intent("com.rongyiguang.registercomplete");
                    loginIntent.putExtra("userPassword", password);
                    // A LocalBroadcastManager broadcast reaches only receivers inside this app
                    // process, and this one carries the password extra.
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loginIntent);
                    // 注册成功
                    if (StringHelper.isNotEmpty(publicKey) && StringHelper.isNotEmpty(jsessionid)) {
                        // 注册成功后登录
                        doLogin(publicKey, jsessionid);
                    } else {
                        // Without both publicKey and jsessionid no login is attempted, and the
                        // activity closes after the toast.
                        ToastHelper.show(getActivity(), R.string.im_login_error);
                        getActivity().finish();
                    }

                } else if (data.meta.status == 2) {
                    // 昵称重复
                    String nickName = StringHelper.getText(nickNameEdit);
                    // The default tip puts the entered nickname into the format, and a non-empty
                    // server msg takes its place.
                    String nikNameTip = String.format(getString(R.string.register_nik_name_exist), nickName);

                    if (StringHelper.isNotEmpty(data.meta.msg)) {
                        nikNameTip = data.meta.msg;
                    }
                    ToastHelper.show(getActivity(), nikNameTip);
                } else {
                    if (StringHelper.isNotEmpty(data.meta.msg)) {
                        ToastHelper.show(getActivity(), data.meta.msg);
                    } else {
                        ToastHelper.show(getActivity(), R.string.register_failed_tip);
                    }
                }
            } else {
                ToastHelper.show(getActivity(), R.string.register_failed_tip);

            }
        }

        // Stores the registered phone under "bindPhoneNumber".
        private void aGoPutRegisterInfo() {
            mSharedPreferencesHelper.putString("bindPhoneNumber", phone);
        }

        @Override
        public void onLoadFailed() {
            // A network failure also re-enables the inputs so the user can submit again.
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.register_failed_tip);
            setInputsEnabled(true);
        }
    };

    /**
     * 使用注册信息登录
     *
     * @param publicKey 公钥
     * @param sessionId jessionId
     */
    final void doLogin(String publicKey, String sessionId) {
        // Any exception thrown while building the param or starting the login is caught and
        // printed, and the activity stays open.
        try {
            if (accountController == null) {
                accountController = new AccountController(accountListener);
            }
            accountController.setLoginParam(makeLoginParam(publicKey, sessionId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * phone and password come from the fields cached by makeRegisterParam, not from the inputs as
     * they are now.
     */
    private AppLoginParam makeLoginParam(String publicKey, String sessionId) {

        AppLoginParam param = new AppLoginParam();
        param.jsessionid = sessionId;
        param.publicKey = publicKey;
        param.phone = phone;
        param.password = password;
        return param;
    }

    /**
     * 使用注册的用户名登录
     */
    private UiDisplayListener<AccountModel> accountListener = new UiDisplayListener<AccountModel>() {
        // A non-zero status or a missing data/meta closes the activity. Status 0 with a null
        // result does nothing, and the activity stays open.
        @Override
        public void onDataLoaded(AccountModel data) {
            // 隐藏Dialog
            ProgressDialogHelper.dismissCurrent();
            if (data != null && data.meta != null) {
                if (data.meta.status != 0) {
                    // 登录失败
                    ToastHelper.show(getActivity(), getString(R.string.register_faild_relogin));
                    getActivity().finish();
                } else if (data.result != null) {
                    // 登录成功
                    ToastHelper.show(getActivity(), R.string.im_login_error);
                    // Each profile value is either stored or set to an empty string, so values
                    // left by an earlier account are overwritten.
                    if (StringHelper.isNotEmpty(data.meta.jsessionid)) {
                        mSharedPreferencesHelper.putString("jsessionid", data.meta.jsessionid);
                    } else {
                        mSharedPreferencesHelper.putString("jsessionid", "");
                    }
                    if (StringHelper.isNotEmpty(data.result.nickname)) {
                        mSharedPreferencesHelper.putString("userNikeName", data.result.nickname);
                    } else {
                        mSharedPreferencesHelper.putString("userNikeName", "");
                    }
                    if (StringHelper.isNotEmpty(data.result.headImg)) {
                        mSharedPreferencesHelper.putString("userHead", data.result.headImg);
                    } else {
                        mSharedPreferencesHelper.putString("userHead", "");
                    }
                    if (StringHelper.isNotEmpty(data.result.userId)) {
                        mSharedPreferencesHelper.putString("userId", data.result.userId);
                    } else {
                        mSharedPreferencesHelper.putString("userId", "");
                    }
                    if (StringHelper.isNotEmpty(data.result.openId)) {
                        mSharedPreferencesHelper.putString("openId", data.result.openId);
                    } else {
                        mSharedPreferencesHelper.putString("openId", data.result.openId);
                    }
                    // The IM id is stored only when imId and userId are both non-empty. The IM
                    // password is the MD5 of imId plus a fixed salt, then hashed again with
                    // appCode appended when appCode is present.
                    if (StringHelper.isNotEmpty(data.result.imId) && StringHelper.isNotEmpty(data.result.userId)) {
                        mSharedPreferencesHelper.putString("userImId", data.result.imId);
                        String imPwd = MD5Encryption.encrypt(data.result.imId + "IM_SALT");
                        if (StringHelper.isNotEmpty(data.result.appCode)){
                            // 再加上 APP CODE 加密
                            imPwd = MD5Encryption.encrypt(imPwd + data.result.appCode);
                        }
                        mSharedPreferencesHelper.putString("userImPwd", imPwd);
                    } else {
                        mSharedPreferencesHelper.putString("userImId", "");
                        mSharedPreferencesHelper.putString("userImPwd", "");
                    }
                    // 登录成功后通知推送服务
                    if (AppApplication.getInstance().getPushService() != null) {
                        AppApplication.getInstance().getPushService().setImLoginPending(true);
                        AppApplication.getInstance().getPushService().loginImIfPending();
                    }

                    // Posts the login result object and then a UserLoginEvent on the default
                    // EventBus.
                    EventBus.getDefault().post(data.result);

                    EventBus.getDefault().post(new UserLoginEvent());

                    // 检查是否领取过优惠券
                    if (data.result.ischeck) {
                        // When ischeck is true, the coupon flag is set and the coupon dialog
                        // activity opens; otherwise the flag is stored as false.
                        mSharedPreferencesHelper.putBoolean("takeCouponSuccess", true);
                        // 跳转到优惠券页面
                        Utils.startActivityByClass(getActivity(), CheckCouponDialogActivity.class);
                    } else {
                        mSharedPreferencesHelper.putBoolean("takeCouponSuccess", false);
                    }
                    // 发送登录广播
                    Intent loginIntent = new Intent("com.rongyiguang.login");
                    // Sends the login and registerFinish local broadcasts before the activity
                    // closes.
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loginIntent);
                    // 发送注册结束广播
                    Intent intent = new Intent("registerFinish");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    getActivity().finish();
                }
            } else {
                // A null response or null meta is treated as a failed login: toast, then the
                // activity closes.
                ToastHelper.show(getActivity(), getString(R.string.register_faild_relogin));
                getActivity().finish();
            }
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.register_faild_relogin));
            getActivity().finish();
        }
    };

    /**
     * 检测输入中文本框是否有效
     *
     * @return true / false
     */
    public boolean checkInput() {

        // Checks run in a fixed order and the first one that fails shows its toast. For example, a
        // 10-character phone with every field filled passes the empty checks and then fails the
        // length check.
        String password = StringHelper.getText(passwordEdit);

        // inviteCode is replaced with the field's current text, so a manual edit wins over an
        // earlier scan.
        inviteCode = StringHelper.getText(invitationCodeEdit);

        if (StringHelper.isEmpty(phoneEdit)) {
            ToastHelper.show(getActivity(), getString(R.string.phone_null));
            // Makes the phone field focusable after the empty-phone toast.
            phoneEdit.setFocusable(true);
            return false;
        } else if (StringHelper.isEmpty(authCodeEdit)) {
            ToastHelper.show(getActivity(), getString(R.string.auth_code_null));
            return false;
        } else if (StringHelper.isEmpty(nickNameEdit)) {
            ToastHelper.show(getActivity(), getString(R.string.register_nik_name_null));
            return false;
        } else if (StringHelper.isEmpty(passwordEdit)) {
            ToastHelper.show(getActivity(), getString(R.string.password_null));
            return false;
        } else if (phoneEdit.getText().toString().trim().length() != 11) {
            // The length is counted after trimming, so surrounding spaces do not count toward the
            // 11 characters.
            ToastHelper.show(getActivity(), getString(R.string.phone_error));
            return false;
        } else if (StringHelper.getText(passwordEdit).length() < 8) {
            ToastHelper.show(getActivity(), getString(R.string.register_password_too_short));
            passwordEdit.setFocusable(true);
            // The byte length equals the character length only when every character encodes to one
            // byte. For example, an 8-character password with one accented letter gives 9 bytes
            // under UTF-8 and is rejected.
            return false;
        } else if (password.getBytes().length != password.length()) {
            // 密码包含中文
            ToastHelper.show(getActivity(), getString(R.string.register_password_error));
            return false;
        } else if (StringHelper.isNotEmpty(password)) {
            // Utils.isInvalidInput decides whether the character set is acceptable, and a rejected
            // password shows the alphanumeric error.
            if (Utils.isInvalidInput(password)) {
                ToastHelper.show(getActivity(), R.string.error_not_alpha_num);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 广播，获取验证码
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        // Each PDU in the broadcast is parsed and searched for a code. When a message carries
        // several parts, the last non-empty code found is the one left in the field.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // "pdus" is the extra key the SMS_RECEIVED broadcast uses for the raw message parts.
            Object[] pdus = (Object[]) bundle.get("pdus");
            for (Object pdu : pdus) {
                SmsMessage message = SmsMessage.createFromPdu((byte[])pdu);
                // 广播给我的短信内容
                String messageBody = message.getMessageBody();
                // 截取验证码
                String verifyCode = Utils.extractSiteNumber(messageBody);
                // authCodeEdit can be null when an SMS arrives before the view is bound, because
                // the receiver is registered in onCreate.
                if (StringHelper.isNotEmpty(verifyCode) && authCodeEdit != null) {
                    authCodeEdit.setText(verifyCode);
                }
            }
        }
    };


    /**
     * 设置控件可用性
     */
    final void setInputsEnabled(boolean enabled) {
        // Covers phone, password and the commit button only. The code, nickname and invite fields
        // are not affected.
        phoneEdit.setEnabled(enabled);
        passwordEdit.setEnabled(enabled);
        commitButton.setEnabled(enabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing under TAG. onPause ends it with the same name.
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
        // The timer is cancelled and every controller's listener cleared so that late responses do
        // not touch views or call getActivity after destruction.
        countDownTimer.cancel();
        if (registerOneStepController != null) {
            registerOneStepController.setListener(null);
        }
        if (publicKeyController != null) {
            publicKeyController.setListener(null);
        }
        if (authCodeController != null) {
            authCodeController.setListener(null);
        }
        if (accountController != null) {
            accountController.setListener(null);
        }
        // Unregisters from the same activity onCreate used; this call must stay paired with that
        // registration.
        getActivity().unregisterReceiver(smsReceiver);
    }
}
