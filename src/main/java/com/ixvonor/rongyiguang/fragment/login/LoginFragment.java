/*
 * Runs the login screen and every sign-in path it offers. Phone and password login validates the
 * fields, asks GetPublicKeyController for a key and session id, then sends an AppLoginParam
 * through AccountController. WeChat login sends an auth request; a code arrives by local broadcast
 * and is exchanged for a token, then for user info, then for a ThirdPartyLoginController call. QQ
 * login goes through the Tencent SDK, and Weibo login goes through ShareSDK and a UIHandler
 * callback, before the same controller call. Every account response reaches accountListener, which
 * saves session and profile values to shared preferences, posts EventBus events and finishes the
 * host activity.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.R;
import com.mob.tools.utils.UIHandler;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.base.BaseViewPagerFragment;
import com.ixvonor.rongyiguang.event.UserLoginEvent;
import com.ixvonor.rongyiguang.im.utils.MD5Encryption;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.model.WXAccessTokenModel;
import com.ixvonor.rongyiguang.model.WXUserInfoModel;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.AccountController;
import com.ixvonor.rongyiguang.network.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.network.controller.account.ThirdPartyLoginController;
import com.ixvonor.rongyiguang.network.controller.account.WXAccessTokenController;
import com.ixvonor.rongyiguang.network.controller.account.WXUserInfoController;
import com.ixvonor.rongyiguang.param.AppLoginParam;
import com.ixvonor.rongyiguang.ui.CheckCouponDialogActivity;
import com.ixvonor.rongyiguang.ui.FindPasswordFirstStepActivity;
import com.ixvonor.rongyiguang.ui.RegisterFirstStepActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.RandomHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

public class LoginFragment extends BaseViewPagerFragment {
    MaterialEditText accountEditText;
    MaterialEditText passwordEditText;
    Button           loginButton;
    LinearLayout     thirdPartyLoginLayout;

    /**
     * False for phone and password login; the QQ and Weibo clicks set it true. It is stored as
     * "isThirdPartyLogin" and decides whether "bindPhoneNumber" is saved or cleared after a
     * successful login.
     */
    boolean mIsThirdPartyLogin = false;

    /**
     * Filled by the QQ and Weibo flows, then copied into thirdPartyLoginController. The QQ openId
     * comes from the login response, and the name and avatar come from a later user-info call.
     */
    String userHeadImg;
    String nickName;
    String openId;
    /**
     * Set by validateInput or by the change-password broadcast. They are read later by
     * buildLoginParam, once the public key response has arrived.
     */
    String mPhoneNumber;
    String mPassword;

    /**
     * Defaults to true when the fragment has no arguments; it only decides whether
     * thirdPartyLoginLayout is shown.
     */
    private boolean showThirdPartyLogin = true;

    private GetPublicKeyController publicKeyController;
    private AccountController accountController;

    private IWXAPI wxApi;
    private WXAccessTokenController wxAccessTokenController;
    private WXUserInfoController wxUserInfoController;
    /**
     * One controller is shared by the WeChat, QQ and Weibo flows and is created lazily with
     * accountListener. Each flow writes all four of its fields before loadData, so values from an
     * earlier attempt are overwritten.
     */
    ThirdPartyLoginController thirdPartyLoginController;

    /**
     * Optional activity intent passed in through newInstance and started after a successful login,
     * just before the host activity finishes.
     */
    Intent intent;

    /**
     * Packs the third-party switch and the follow-up intent into the arguments, so onCreate can
     * read them back after the fragment is recreated.
     */
    public static LoginFragment newInstance(boolean isThirdPartyLogin,Intent intent) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowThirdPartyLogin", isThirdPartyLogin);
        args.putParcelable("data",intent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "-->onCreate");
        // Arguments are null when the fragment is built without newInstance; the field defaults
        // then stay in place.
        if (getArguments() != null) {
            showThirdPartyLogin = getArguments().getBoolean("isShowThirdPartyLogin", true);
            intent = getArguments().getParcelable("data");
        }
        // Registered in onCreate and unregistered in onDestroy, not tied to resume and pause. A
        // WeChat code or a password change broadcast is therefore still received while another
        // activity covers this one.
        registerBroadcastReceivers();
        ShareSDK.initSDK(getActivity());
        // wxApi must exist before onWechatLoginClick calls sendReq on it.
        initWeChatApi();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-fills the phone saved by the last phone and password login. That value is cleared to
        // an empty string after a third-party login, so the field then starts blank.
        String phone = mSharedPreferencesHelper.getString("bindPhoneNumber");
        accountEditText.setText(phone);
        // Moves the cursor to the end of the pre-filled number.
        accountEditText.setSelection(accountEditText.length());
        updateThirdPartyVisibility();
    }

    private void initWeChatApi() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), AppApiContact.wechatAppId, true);
        wxApi.registerApp(AppApiContact.wechatAppId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void loadData() {

    }

    private void updateThirdPartyVisibility() {
        if (showThirdPartyLogin) {
            thirdPartyLoginLayout.setVisibility(View.VISIBLE);
        } else {
            thirdPartyLoginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One filter covers all five actions that the receiver below dispatches on.
     */
    private void registerBroadcastReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.changepassword");
        intentFilter.addAction("com.rongyiguang.registercomplete");
        intentFilter.addAction("com.rongyiguang.wechatCode");
        intentFilter.addAction("com.rongyiguang.wechatFail");
        intentFilter.addAction("registerFinish");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    /**
     * Dispatches on the action string; an intent with an action it does not know is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Logs in again with the new password, but only if a bound phone is stored. It calls
            // requestPublicKey directly, so validateInput and the progress dialog are skipped.
            if ("com.rongyiguang.changepassword".equals(intent.getAction())) {
                String phone = mSharedPreferencesHelper.getString("bindPhoneNumber");
                if (!StringHelper.isNotEmpty(phone)) {
                    return;
                }
                String password = intent.getStringExtra("userPassword");
                passwordEditText.setText(password);
                mPassword = password;
                mPhoneNumber = phone;
                LogUtils.d(TAG, " --- " + mPhoneNumber + "--" + phone);
                requestPublicKey();
            } else if ("com.rongyiguang.registercomplete".equals(intent.getAction())) {
                String bindPhoneNumber = mSharedPreferencesHelper.getString("bindPhoneNumber");
                String password = intent.getStringExtra("userPassword");
                accountEditText.setText(bindPhoneNumber);
                passwordEditText.setText(password);
            } else if ("com.rongyiguang.wechatCode".equals(intent.getAction())) {
                String code = intent.getStringExtra("id");
                LogUtils.d(TAG, "code -- " + code);
                requestWeChatAccessToken(code);
            } else if ("com.rongyiguang.wechatFail".equals(intent.getAction())) {
                setInputEnabled(true);
            } else if ("registerFinish".equals(intent.getAction())) {
                getActivity().finish();
            }
        }
    };


    /**
     * The controller is created once and reused, and its code field is set before every loadData.
     * With no network, the progress dialog shown by onWechatLoginClick is dismissed and a toast is
     * shown.
     */
    final void requestWeChatAccessToken(String code) {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            if (wxAccessTokenController == null) {
                wxAccessTokenController = new WXAccessTokenController(accessTokenListener);
            }
            wxAccessTokenController.code = code;
            wxAccessTokenController.loadData();
        } else {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.request_failed_default));
        }
    }

    private UiDisplayListener<WXAccessTokenModel> accessTokenListener = new UiDisplayListener<WXAccessTokenModel>() {

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            setInputEnabled(true);
            ToastHelper.show(getActivity(), R.string.login_failed_retry);
        }

        @Override
        public void onDataLoaded(WXAccessTokenModel data) {
            handleAccessToken(data);
        }

        // Both the access token and the openid are needed for the user-info call. If either is
        // empty, the attempt ends like a load failure.
        public void handleAccessToken(WXAccessTokenModel data) {
            if (StringHelper.isNotEmpty(data.accessToken)
                    && StringHelper.isNotEmpty(data.openid)) {
                requestWeChatUserInfo(data.accessToken, data.openid);
            } else {
                ProgressDialogHelper.dismissCurrent();
                setInputEnabled(true);
                ToastHelper.show(getActivity(), R.string.login_failed_retry);
            }
        }
    };

    /**
     * Same pattern as the token step: a lazily created controller, with its fields set before each
     * loadData.
     */
    final void requestWeChatUserInfo(String token, String openId) {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            if (wxUserInfoController == null) {
                wxUserInfoController = new WXUserInfoController(userInfoListener);
            }
            wxUserInfoController.accessToken = token;
            wxUserInfoController.openId = openId;
            wxUserInfoController.loadData();
        } else {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.request_failed_default));
        }
    }

    private UiDisplayListener<WXUserInfoModel> userInfoListener = new UiDisplayListener<WXUserInfoModel>() {
        @Override
        public void onDataLoaded(WXUserInfoModel data) {
            handleUserInfo(data);
        }

        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
            setInputEnabled(true);
            ToastHelper.show(getActivity(), R.string.login_failed_retry);
        }

        // The login continues only when both openid and nickname are non-empty; headimgurl is
        // passed on even if it is empty.
        public void handleUserInfo(WXUserInfoModel data) {
            LogUtils.d(TAG, "data -- " + new Gson().toJson(data));
            if (StringHelper.isNotEmpty(data.openid)
                    && StringHelper.isNotEmpty(data.nickname)) {
                loginThirdParty(data.openid, data.nickname, data.headimgurl);
            }
        }
    };

    /**
     * channel "weixin" marks the WeChat path. The result goes to accountListener, the same
     * listener used by phone and password login.
     */
    final void loginThirdParty(String openId, String nikeName, String headIconUrl) {
        if (thirdPartyLoginController == null) {
            thirdPartyLoginController = new ThirdPartyLoginController(accountListener);
        }
        thirdPartyLoginController.openId = openId;
        thirdPartyLoginController.nickName = nikeName;
        thirdPartyLoginController.headImg = headIconUrl;
        thirdPartyLoginController.channel = "weixin";
        thirdPartyLoginController.loadData();
    }

    /**
     * Clears the third-party flag before validating, so a later success is stored as a phone login
     * and the phone number is saved.
     */
    void onLoginClick() {
        mIsThirdPartyLogin = false;
        if (!validateInput()) {
            return;
        }
        ProgressDialogHelper.showDefault(getActivity());
        requestPublicKey();
    }

    void onRegisterClick() {
        Utils.startActivityByClass(getActivity(), RegisterFirstStepActivity.class);
    }

    /**
     * Reuses one GetPublicKeyController, created lazily. The setPhone call is the only call made
     * here, and publicKeyListener receives whatever it returns.
     */
    final void requestPublicKey() {
        if (publicKeyController == null) {
            publicKeyController = new GetPublicKeyController(publicKeyListener);
        }
        publicKeyController.setPhone("");
    }

    private UiDisplayListener<PublicKeyModel> publicKeyListener = new UiDisplayListener<PublicKeyModel>() {
        @Override
        public void onDataLoaded(PublicKeyModel data) {
            handlePublicKey(data);
        }

        // On failure only the dialog is dismissed; the inputs are not touched at this point.
        @Override
        public void onLoadFailed() {
            ProgressDialogHelper.dismissCurrent();
        }

        // Accepts the response only if meta.status is 0 and the key is non-empty. The randCode is
        // saved under "publicRandCode" before the login request is built, and the key and
        // jsessionid are passed on.
        public void handlePublicKey(PublicKeyModel data) {
            if (data != null && data.meta != null
                    && data.meta.status == 0
                    && StringHelper.isNotEmpty(data.meta.publicKey)) {
                mSharedPreferencesHelper.putString("publicRandCode", data.meta.randCode);
                loginWithPublicKey(data.meta.publicKey, data.meta.jsessionid);
                LogUtils.d(TAG, "PublicKey = " + data.meta.publicKey);
            } else {
                ProgressDialogHelper.dismissCurrent();
                ToastHelper.show(getActivity(), R.string.login_failed_retry);
            }

        }
    };

    /**
     * Disables the inputs before the request is sent. Any exception while the parameters are built
     * or set is caught and printed.
     */
    final void loginWithPublicKey(String publicKey, String jsessionid) {
        try {
            if (accountController == null) {
                accountController = new AccountController(accountListener);
            }
            setInputEnabled(false);
            AppLoginParam loginParam = buildLoginParam(publicKey, jsessionid);
            accountController.setLoginParam(loginParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines the server key and session with the phone and password captured earlier.
     * pushChanelId falls back to "UNKNOWN" when nothing is stored.
     */
    private AppLoginParam buildLoginParam(String publicKey, String jsessionid) {
        AppLoginParam accountParam = new AppLoginParam();
        accountParam.jsessionid = jsessionid;
        accountParam.publicKey = publicKey;
        accountParam.phone = mPhoneNumber;
        accountParam.password = mPassword;
        accountParam.lastSignInIp = AppNetworkInfo.getIpAddress(getActivity());
        accountParam.pushChanelId = mSharedPreferencesHelper.getString("pushChanelId", "UNKNOWN");
        return accountParam;
    }

    /**
     * Shared by AccountController and ThirdPartyLoginController, so phone, WeChat, QQ and Weibo
     * logins all finish through the same code.
     */
    private UiDisplayListener<AccountModel> accountListener = new UiDisplayListener<AccountModel>() {
        @Override
        public void onDataLoaded(final AccountModel data) {
            handleAccountResult(data);
        }

        @Override
        public void onLoadFailed() {
            LogUtils.d(TAG, "onFailDisplay");
            ProgressDialogHelper.dismissCurrent();
            setInputEnabled(true);
            ToastHelper.show(getActivity(), R.string.login_failed_retry);
        }

        // The dialog is dismissed first on every path. With status 0 but a null result, nothing
        // else is done.
        public void handleAccountResult(final AccountModel data) {
            ProgressDialogHelper.dismissCurrent();
            if (data != null
                    && data.meta != null
                    && data.meta.status == 0) {
                if (data.result != null) {
                    // Each profile value is either stored or reset to an empty string, so nothing
                    // from a previously logged-in account survives.
                    if (StringHelper.isNotEmpty(data.meta.jsessionid)) {
                        mSharedPreferencesHelper.putString("jsessionid", data.meta.jsessionid);
                    } else {
                        mSharedPreferencesHelper.putString("jsessionid", "");
                    }
                    EventBus.getDefault().post("refreshHomeData");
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
                    mSharedPreferencesHelper.putBoolean("isThirdPartyLogin", mIsThirdPartyLogin);
                    LogUtils.d(TAG, "--" + mIsThirdPartyLogin);
                    // A phone number is stored only for phone and password login. Third-party
                    // logins clear it, and onViewCreated then pre-fills nothing.
                    if (!mIsThirdPartyLogin) {
                        LogUtils.d(TAG, " -- " + mPhoneNumber);
                        mSharedPreferencesHelper.putString("bindPhoneNumber", mPhoneNumber);
                    } else {
                        mSharedPreferencesHelper.putString("bindPhoneNumber", "");
                    }
                    if (StringHelper.isNotEmpty(data.result.userId)) {
                        mSharedPreferencesHelper.putString("userId", data.result.userId);
                        LogUtils.d(TAG, " data.result.userId=" + data.result.userId);
                    } else {
                        mSharedPreferencesHelper.putString("userId", "");
                    }
                    if (StringHelper.isNotEmpty(data.result.openId)) {
                        mSharedPreferencesHelper.putString("openId", data.result.openId);
                    } else {
                        mSharedPreferencesHelper.putString("openId", data.result.openId);
                    }
                    // The IM password is MD5(imId + "IXVONOR"), hashed again with appCode when
                    // appCode is present. For imId "42" it starts as h = MD5("42IXVONOR"); with
                    // appCode "A" it becomes MD5(h + "A"). Both imId and userId must be present,
                    // or both IM values are cleared.
                    if (StringHelper.isNotEmpty(data.result.imId) && StringHelper.isNotEmpty(data.result.userId)) {
                        mSharedPreferencesHelper.putString("userImId", data.result.imId);
                        String encryptPass = MD5Encryption.encrypt(data.result.imId + "IXVONOR");
                        if (StringHelper.isNotEmpty(data.result.appCode)) {
                            encryptPass = MD5Encryption.encrypt(encryptPass + data.result.appCode);
                        }
                        mSharedPreferencesHelper.putString("userImPwd", encryptPass);
                    } else {
                        mSharedPreferencesHelper.putString("userImId", "");
                        mSharedPreferencesHelper.putString("userImPwd", "");
                    }
                    // Marks the IM login as pending before asking the push service to act on it;
                    // this is skipped when no push service exists.
                    if (AppApplication.getInstance().getPushService() != null) {
                        AppApplication.getInstance().getPushService().setImLoginPending(true);
                        AppApplication.getInstance().getPushService().loginImIfPending();
                    }

                    // The result object is posted first, then a UserLoginEvent, so subscribers to
                    // either one run before the activity finishes.
                    EventBus.getDefault().post(data.result);
                    EventBus.getDefault().post(new UserLoginEvent());
                    // ischeck both records "takeCouponSuccess" and opens the coupon dialog
                    // activity.
                    if (data.result.ischeck) {
                        mSharedPreferencesHelper.putBoolean("takeCouponSuccess", true);
                        Utils.startActivityByClass(getActivity(), CheckCouponDialogActivity.class);
                    } else {
                        mSharedPreferencesHelper.putBoolean("takeCouponSuccess", false);
                    }

                    // This is the field set from the arguments; the local intent declared below is
                    // the login broadcast.
                    if (intent != null) {
                        startActivity(intent);
                    }
                    getActivity().finish();
                    // Sent right after finish() is requested. getActivity() is still usable here
                    // because the fragment is not detached within this call.
                    Intent intent = new Intent("com.rongyiguang.login");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
            } else {
                // Any failed status turns the inputs back on. It shows the server's meta.msg when
                // there is one, and a generic retry message otherwise.
                setInputEnabled(true);
                if (data != null && data.meta != null && StringHelper.isNotEmpty(data.meta.msg)) {
                    LogUtils.d(TAG, "data --" + data.toJson());
                    ToastHelper.show(getActivity(), data.meta.msg);
                } else {
                    ToastHelper.show(getActivity(), R.string.login_failed_retry);
                }
            }
        }
    };

    void onForgotPasswordClick() {
        Utils.startActivityByClass(getActivity(), FindPasswordFirstStepActivity.class);
    }

    /**
     * Also stores the trimmed field values into mPhoneNumber and mPassword as a side effect. The
     * phone is checked first, so at most one toast appears.
     */
    public boolean validateInput() {
        mPhoneNumber = StringHelper.getText(accountEditText);
        mPassword = StringHelper.getText(passwordEditText);

        if (StringHelper.isEmpty(mPhoneNumber)) {
            ToastHelper.show(getActivity(), R.string.login_phone_required);
            return false;
        } else if (StringHelper.isEmpty(mPassword)) {
            ToastHelper.show(getActivity(), R.string.password_input_empty);
            return false;
        }
        return true;
    }

    /**
     * Toggles only the button and the two fields; the third-party buttons stay as they are.
     */
    final void setInputEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
        accountEditText.setEnabled(enabled);
        passwordEditText.setEnabled(enabled);
    }

    /**
     * Created again on each QQ click, and used by requestQqUserInfo and onActivityResult.
     */
    private QQAuth mQQAuth;
    private Tencent mTencent;

    void onQqLoginClick() {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            mIsThirdPartyLogin = true;
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
            mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
            // Logs out any valid session first. The isSessionValid check below is then false, so
            // the SDK login screen is shown every time.
            if (mQQAuth != null
                    && mQQAuth.isSessionValid()) {
                mQQAuth.logout(getActivity());
            }
            setInputEnabled(false);
            // On success it starts the user-info request and reads the openid. The openId field is
            // read later, inside the user-info callback, when the controller fields are filled.
            BaseUiListener uiListener = new BaseUiListener() {
                @Override
                protected void onJsonComplete(JSONObject values) {
                    requestQqUserInfo();
                    try {
                        if (values.has("openid")) {
                            openId = values.getString("openid");
                            LogUtils.d(TAG, "openid --" + openId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Logs in only when there is no valid session. The result comes back through
            // onActivityResult, which forwards it to mTencent.
            if (mQQAuth != null
                    && !mQQAuth.isSessionValid()) {
                ProgressDialogHelper.show(getActivity(), R.string.logging_in, false);
                mTencent.loginWithOEM(getActivity(), "all", uiListener, "10000144",
                        "10000144", "xxxx");
            }
        } else {
            ToastHelper.show(getActivity(), getString(R.string.request_failed_default));
        }
    }

    /**
     * Works only once the QQ login has produced a valid session; otherwise it does nothing.
     */
    final void requestQqUserInfo() {
        if (thirdPartyLoginController == null) {
            thirdPartyLoginController = new ThirdPartyLoginController(accountListener);
        }
        if (mQQAuth != null
                && mQQAuth.isSessionValid()) {
            UserInfo info = new UserInfo(getActivity(), mQQAuth.getQQToken());
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object values) {
                    try {
                        JSONObject jsonObject = (JSONObject) values;
                        // Keys missing from the response leave userHeadImg and nickName holding
                        // whatever an earlier attempt stored.
                        if (jsonObject.has("figureurl")) {
                            userHeadImg = jsonObject.getString("figureurl_qq_2");
                            LogUtils.d(TAG, "userHeadImg --" + userHeadImg);
                        }
                        if (jsonObject.has("nickname")) {
                            nickName = jsonObject.getString("nickname");
                            LogUtils.d(TAG, "nickName --" + nickName);
                        }

                        // channel "qq"; the response is handled by accountListener.
                        thirdPartyLoginController.openId = openId;
                        thirdPartyLoginController.nickName = nickName;
                        thirdPartyLoginController.headImg = userHeadImg;
                        thirdPartyLoginController.channel = "qq";
                        thirdPartyLoginController.loadData();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError e) {
                    setInputEnabled(true);
                }

                @Override
                public void onCancel() {
                    setInputEnabled(true);
                }
            });
        }

    }


    /**
     * Turns the third-party flag on before the platform is handled, so a successful login clears
     * the stored phone.
     */
    void onWeiboLoginClick() {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            ProgressDialogHelper.show(getActivity(), R.string.logging_in, false);
            mIsThirdPartyLogin = true;
            handleWeiboPlatform(ShareSDK.getPlatform(SinaWeibo.NAME));
        } else {
            ToastHelper.show(getActivity(), getString(R.string.request_failed_default));
        }
    }

    /**
     * An already authorized account with a cached user id logs in at once: message 1 gives a toast
     * and message 2 performs the login. Otherwise showUser starts authorization, and
     * platformActionListener continues the flow.
     */
    private void handleWeiboPlatform(Platform weibo) {
        setInputEnabled(false);
        if (weibo != null) {
            LogUtils.d(TAG, " isValid -- " + weibo.isValid());
            if (weibo.isValid()
                    && StringHelper.isNotEmpty(weibo.getDb().getUserId())) {
                UIHandler.sendEmptyMessage(1, handlerCallback);
                sendLoginMessage(weibo.getName());
            } else {
                weibo.setPlatformActionListener(platformActionListener);
                weibo.SSOSetting(false);
                weibo.showUser(null);
            }
        }
    }

    /**
     * Turns ShareSDK callbacks into handler messages. Errors and cancellations turn the inputs
     * back on.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LogUtils.d(TAG, " onComplete -- ");
            LogUtils.d(TAG, " i = " + i);
            // 8: the user info request has finished
            if (i == 8) {
                // Queues the toast that user info was received, followed by the login message.
                UIHandler.sendEmptyMessage(3, handlerCallback);
                sendLoginMessage(platform.getName());
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LogUtils.d(TAG, " onError -- ");
            throwable.printStackTrace();
            setInputEnabled(true);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtils.d(TAG, " onCancel -- ");
            setInputEnabled(true);
        }
    };

    /**
     * Handles three message codes: 1 and 3 only show toasts, and 2 shows the platform name and
     * then logs in with the Weibo data. It returns false for every message.
     */
    Handler.Callback handlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Looks up the Weibo platform again for each message; only case 2 uses it.
            Platform weibo = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
            switch (msg.what) {
                case 1: {
                    // Each case checks getActivity() so no message does any work after the
                    // fragment has detached.
                    if (getActivity() != null) {
                        LogUtils.d(TAG, "MSG_USERID_FOUND --");
                        ToastHelper.show(getActivity(), getString(R.string.third_party_user_found));
                    }
                }
                break;
                case 2: {
                    if (getActivity() != null) {
                        LogUtils.d(TAG, "MSG_LOGIN --");
                        // msg.obj holds the platform name set by sendLoginMessage and is formatted
                        // into the toast text.
                        String text = getString(R.string.third_party_logging_in, msg.obj);
                        ToastHelper.show(getActivity(), text);
                        loginWithWeibo(weibo);
                    }
                }
                break;
                case 3: {
                    if (getActivity() != null) {
                        LogUtils.d(TAG, "MSG_USERID_FOUND");
                        ToastHelper.show(getActivity(), getString(R.string.third_party_user_info_received));
                    }
                }
                break;
            }
            return false;
        }
    };

    /**
     * Always queued after a message 1 or 3, so the found or received toast is handled before the
     * login toast.
     */
    final void sendLoginMessage(String name) {
        Message message = new Message();
        message.what = 2;
        message.obj = name;
        UIHandler.sendMessage(message, handlerCallback);
    }

    /**
     * Asks WeChat for the snsapi_userinfo scope with a random state. The receiver's wechatCode and
     * wechatFail actions continue this flow.
     */
    void onWechatLoginClick() {
        if (AppNetworkInfo.isNetworkAvailable(getActivity())) {
            ProgressDialogHelper.show(getActivity(), R.string.logging_in, false);
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = RandomHelper.getRandomString();
            wxApi.sendReq(req);
            setInputEnabled(false);
        } else {
            ToastHelper.show(getActivity(), getString(R.string.request_failed_default));
        }
    }

    /**
     * Reads the id, name and icon from the platform's stored data, then sends them with channel
     * "weibo".
     */
    final void loginWithWeibo(Platform weibo) {
        if (thirdPartyLoginController == null) {
            thirdPartyLoginController = new ThirdPartyLoginController(accountListener);
        }
        nickName = weibo.getDb().getUserName();
        openId = weibo.getDb().getUserId();
        userHeadImg = weibo.getDb().getUserIcon();
        LogUtils.d(TAG, " openId --" + openId);
        LogUtils.d(TAG, " nickName --" + nickName);
        LogUtils.d(TAG, " userHeadImg --" + userHeadImg);
        thirdPartyLoginController.openId = openId;
        thirdPartyLoginController.nickName = nickName;
        thirdPartyLoginController.headImg = userHeadImg;
        thirdPartyLoginController.channel = "weibo";
        thirdPartyLoginController.loadData();
    }

    /**
     * Casts every successful QQ response to JSONObject before handing it to onJsonComplete. Errors
     * and cancellations turn the inputs back on.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            onJsonComplete((JSONObject) response);
        }

        protected void onJsonComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            setInputEnabled(true);
        }

        @Override
        public void onCancel() {
            setInputEnabled(true);
        }
    }

    /**
     * Forwards activity results to the Tencent instance so the QQ login listener receives its
     * response; nothing is forwarded before a QQ click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the analytics page session; onPause ends it with the same tag.
     */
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

    /**
     * Unregisters the receiver and detaches every created controller's listener, so a late
     * response cannot reach a destroyed fragment. It also dismisses any dialog that is still
     * showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        if (publicKeyController != null) {
            publicKeyController.setListener(null);
        }
        if (accountController != null) {
            accountController.setListener(null);
        }
        if (thirdPartyLoginController != null) {
            thirdPartyLoginController.setListener(null);
        }
        if (wxAccessTokenController != null) {
            wxAccessTokenController.setListener(null);
        }
        if (wxUserInfoController != null) {
            wxUserInfoController.setListener(null);
        }
        ProgressDialogHelper.dismissCurrent();
    }

}
