/*
 * Drives a login screen that signs a user in with a phone number and password, or through Sina
 * Weibo, QQ or WeChat. Password login checks the fields, fetches a session id and RSA public key,
 * encrypts the password and sends it through AccountController. The third-party paths collect an
 * open id, nickname and avatar and pass them to ThirdPartyLoginController. Both controllers report
 * back to this fragment's onSuccessDisplay and onFailDisplay, which store session and profile
 * values in SharedPreferences, finish the host activity and send a local "com.rongyiguang.login"
 * broadcast. Instance fields carry state between the asynchronous steps, and the form stays
 * disabled while a request is outstanding.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.google.gson.Gson;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.account.AccountController;
import com.ixvonor.rongyiguang.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.controller.account.ThirdPartyLoginController;
import com.ixvonor.rongyiguang.controller.account.WXAccessTokenController;
import com.ixvonor.rongyiguang.controller.account.WXUserInfoController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.model.WXAccessTokenModel;
import com.ixvonor.rongyiguang.model.WXUserInfoModel;
import com.ixvonor.rongyiguang.ui.FindPasswordFirstStepActivity;
import com.ixvonor.rongyiguang.ui.RegisterFirstStepActivity;
import com.ixvonor.rongyiguang.network.AppNetworkInfo;
import com.ixvonor.rongyiguang.utils.RandomHelper;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the result listener for both password and third-party login. It is also the
 * Handler.Callback for Weibo messages posted through UIHandler, and the PlatformActionListener for
 * ShareSDK authorization callbacks.
 */
public class LoginFragment extends BaseFragment implements UiDisplayListener<AccountModel>,
                                                           Handler.Callback,PlatformActionListener{
    /**
     * Message codes read by handleMessage. MSG_LOGIN is the only code that starts a server
     * request; the other two only show a toast.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    @InjectView(R.id.fl_account)
    FloatLabel mFlAccount;

    @InjectView(R.id.fl_password)
    FloatLabel mFlPassword;

    @InjectView(R.id.pb_login)
    ActionProcessButton mPbLogin;

    @InjectView(R.id.remember_psd)
    CheckBox mRememberPsd;

    @InjectView(R.id.layout_third_party_login)
    LinearLayout mLayoutThirdPartyLogin;

    /**
     * Defaults to true, is overwritten in onCreate from the "isSavePassword" preference, and
     * changes with the checkbox.
     */
    private boolean isSave = true;
    private boolean isShowThirdPartyLogin = true;
    /**
     * Read by onSuccessDisplay to decide whether to store the typed phone number or clear it.
     * onLogin sets it to false; the Weibo and QQ click handlers set it to true.
     */
    private boolean isThirdLogin = false;//是否是第三方登陆

    //保存输入的密码和账号
    private String mPhoneNum;
    /**
     * Captured by checkInputValidity, or by the change-password broadcast, and read later by
     * loginAccount and onSuccessDisplay, because the login runs only after the asynchronous
     * public-key response.
     */
    private String mPassword;
    private AccountController mAccountController;
    private ThirdPartyLoginController mThirdPartyLoginController;
    private GetPublicKeyController mGetPublicKeyController;
    /**
     * Taken from the "activity" argument and sent back as the "activity" extra of the login
     * broadcast.
     */
    private String mActivityName;

    private Tencent mTencent;
    private QQAuth mQQAuth;



    /**
     * Created in onCreate, so it exists before onWechatLogin can send an authorization request.
     */
    private IWXAPI api;
    private WXAccessTokenController mWXAccessTokenController;
    private WXUserInfoController mWXUserInfoController;

    /**
     * Stores both values in the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static LoginFragment newInstance(boolean isShowThirdPartyLogin,String activity){
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowThirdPartyLogin",isShowThirdPartyLogin);
        bundle.putString("activity",activity);
       fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "-->onCreate");
        // With the default of true, a first run keeps the phone number.
        isSave = SharedPreferencesHelper.getInstance().getBoolean("isSavePassword", true);
        LogUtil.d(TAG, "isSave --> " + isSave);
        // Arguments are null when the fragment is built without newInstance; the field defaults
        // then stay in force.
        if (getArguments() != null) {
            isShowThirdPartyLogin = getArguments().getBoolean("isShowThirdPartyLogin",true);
            mActivityName = getArguments().getString("activity");
        }
        // The receiver is registered here, before any view exists, and is unregistered in
        // onDestroy. It therefore covers the whole fragment lifetime, not only the time the view
        // is shown.
        registerBroadcastReceiver();

        //ShareSDK初始化
        ShareSDK.initSDK(getActivity());
        // The WeChat authorization result comes back through the "wechatCode" or "wechatFail"
        // broadcasts that broadcastReceiver handles.
        registerWechat();
    }

    private void registerWechat(){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binds the @InjectView fields and the click and check handlers. It must run before
        // setViewComponent, which uses those fields.
        ButterKnife.inject(this, rootView);
        setViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the injected view references once the view is gone.
        ButterKnife.reset(this);
    }

    //*************this is view setting method*********//

    /**
     * 设置组件状态
     */
    private void setViewComponent(){
        if (isShowThirdPartyLogin) {
            mLayoutThirdPartyLogin.setVisibility(View.VISIBLE);

        } else {
            mLayoutThirdPartyLogin.setVisibility(View.GONE);
        }
        // When saving is on, only the stored "bindPhoneNumber" is filled in; the password field is
        // never filled here. If setChecked changes the box state, onCheckRememberPsd runs and
        // writes the same value back to preferences.
        if (isSave) {
            mFlAccount.getEditText().setText(mSharedPreferencesHelper.getString("bindPhoneNumber"));
            mRememberPsd.setChecked(true);
        } else {
            mRememberPsd.setChecked(false);
        }
    }

    //*************this is click method*********//

    /**
     * 用户登录
     */
    @OnClick(R.id.pb_login)
    void onLogin() {
        // Cleared so that onSuccessDisplay stores the typed phone number after a password login.
        isThirdLogin = false;
        // Login takes two requests. The key request goes first, and its success callback calls
        // loginAccount.
        if (checkInputValidity()) {
            getPublicKey();
        }
    }

    /**
     * 用户注册
     */
    @OnClick(R.id.tv_register)
    void onRegister() {
        Utils.startActivityByClass(getActivity(),
                RegisterFirstStepActivity.class);
    }

    /**
     * 获取PublicKey
     */
    private UiDisplayListener<PublicKeyModel> getPublicKeyUiDisplayListener = new UiDisplayListener<PublicKeyModel>() {
        @Override
        public void onSuccessDisplay(PublicKeyModel data) {
            // Login continues only for status 0 with a non-empty key. Any other response is
            // ignored. The form has not been disabled yet at this point, so it stays usable.
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                if (StringHelper.isNotEmpty(data.getMeta().getPublicKey())) {
                    loginAccount(data.getMeta().getJsessionid(), data.getMeta()
                            .getPublicKey());
                    LogUtil.d(TAG, "PublicKey" + data.getMeta().getPublicKey());
                    LogUtil.d(TAG, "Jsessionid()" + data.getMeta().getJsessionid());
                }
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * 获取公钥
     */
    private void getPublicKey() {
        // Created once and reused for later attempts, including the automatic re-login after a
        // password change.
        if (mGetPublicKeyController == null) {
            mGetPublicKeyController = new GetPublicKeyController(getPublicKeyUiDisplayListener);
        }
        mGetPublicKeyController.onLoadData("");
    }

    /**
     * 加密并且登陆
     */
    private void loginAccount(String jsessionId, String publicKey) {
        try {
            LogUtil.d(TAG," --- " + mPhoneNum);
            // The password bytes, in the platform default charset, are RSA-encrypted with the
            // server key. The session id that came with that key is sent along with the login.
            byte[] encryptedPassword = RsaHelper.encryptByPublicKey(mPassword
                    .getBytes(), publicKey);
            userLogin(jsessionId, mPhoneNum, encryptedPassword);
            // Once the request is sent, the button shows endless progress and the inputs lock. If
            // encryption throws, the catch below prints the error and no request is sent, so the
            // form stays enabled.
            mPbLogin.setMode(ActionProcessButton.Mode.ENDLESS);
            setUpdateViewStatus(false);
            mPbLogin.setProgress(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记住密码
     */
    @OnCheckedChanged(R.id.remember_psd)
    void onCheckRememberPsd(boolean isChecked) {
        // Written at once, before any login succeeds; onSuccessDisplay writes the same flag again.
        SharedPreferencesHelper.getInstance().putBoolean("isSavePassword", isChecked);
        isSave = isChecked;
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.login_forget_psd)
    void onForgotPassword() {
        Utils.startActivityByClass(getActivity(), FindPasswordFirstStepActivity.class);
    }

    /**
     * 检测输入是否合法
     */
    public boolean checkInputValidity() {
        // The password is checked only after the account passes, so at most one toast and one
        // shake appear. For example, if both are empty, only the account field shakes.
        boolean isPass = true;
        mPhoneNum = mFlAccount.getEditText().getText().toString();
        mPassword = mFlPassword.getEditText().getText().toString();
        if (StringHelper.isEmpty(mPhoneNum)) {
            isPass = false;
            YoYo.with(Techniques.Shake).duration(700L).playOn(mFlAccount);
            ToastHelper.show(getActivity(), R.string.account_empty);
        }
        if (isPass) {
            if (StringHelper.isEmpty(mPassword)) {
                ToastHelper.show(getActivity(), R.string.password_empty);
                isPass = false;
                YoYo.with(Techniques.Shake).duration(700L).playOn(mFlPassword);
            }
        }
        return isPass;
    }

    //*************this is controller  method*********//

    /**
     * 发送登录请求
     */
    private void userLogin(String jssessionId, String userName, byte[] passWord) {
        // Created once with this fragment as its listener, so results arrive in onSuccessDisplay
        // and onFailDisplay below.
        if (mAccountController == null) {
            mAccountController = new AccountController(this);
        }
        mAccountController.onLogin(jssessionId, userName, passWord);

    }

    /**
     * 登录显示回调
     */
    @Override
    public void onFailDisplay() {
        // Shared failure path for password and third-party login; it resets the button and unlocks
        // the inputs.
        LogUtil.d(TAG, "onFailDisplay");
        setUpdateProgress();
        setUpdateViewStatus(true);
    }

    @Override
    public void onSuccessDisplay(AccountModel data) {
        // Status 0 means success. The session id, nickname, avatar and user id are each stored
        // only when non-empty, so a missing value keeps the earlier stored one.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
            if(StringHelper.isNotEmpty(data.getMeta().getJsessionid())){
                mSharedPreferencesHelper.putString("jsessionid", data.getMeta().getJsessionid());
            }

            if(data.getResult() != null && StringHelper.isNotEmpty(data.getResult().nickname)){
                SharedPreferencesHelper.getInstance().putString("userNikeName",data.getResult().nickname);
            }

            if(data.getResult() != null && StringHelper.isNotEmpty(data.getResult().headImg)){
                SharedPreferencesHelper.getInstance().putString("userHead",data.getResult().headImg);
            }

            mSharedPreferencesHelper.putBoolean("isThirdPartyLogin",isThirdLogin);
            LogUtil.d(TAG, "--" + isThirdLogin);
            // A password login keeps the typed number, and a third-party login clears it, so
            // setViewComponent fills in the account only after a password login.
            if(!isThirdLogin){
                LogUtil.d(TAG," -- " + mPhoneNum);
                mSharedPreferencesHelper.putString("bindPhoneNumber",mPhoneNum);
            }else{
                SharedPreferencesHelper.getInstance().putString("bindPhoneNumber","");
            }

            if(data.getResult() != null && StringHelper.isNotEmpty(data.getResult().userId)){
                SharedPreferencesHelper.getInstance().putString("userId",data.getResult().userId);
            }

            SharedPreferencesHelper.getInstance().putBoolean("isSavePassword", isSave);
            LogUtil.d(TAG,"isSave -- " + isSave);
            LogUtil.d(TAG,"session -- " + data.getMeta().getJsessionid());

            // When remembering is on, the phone number is written again and the "userPassword"
            // entry is overwritten; the password itself is never saved.
            if (isSave) {
                SharedPreferencesHelper.getInstance().putString("bindPhoneNumber",mPhoneNum);
                SharedPreferencesHelper.getInstance().putString("userPassword","");
                LogUtil.d(TAG,"mPhoneNum --> " + mPhoneNum);
            }

            // The host activity finishes before the broadcast is sent, and the broadcast carries
            // mActivityName from the arguments.
            getActivity().finish();
            Intent intent = new Intent("com.rongyiguang.login");
            intent.putExtra("activity",mActivityName);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } else {
            // On a failed status the form unlocks, and any server message is shown as a toast.
            setUpdateViewStatus(true);
            setUpdateProgress();
            if (data != null && data.getMeta() !=  null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                LogUtil.d(TAG,"data --" + data.toJson());
                ToastHelper.show(getActivity(), data.getMeta().getMsg());
            }
        }
    }

    /**
     * Used as a busy lock by every login path. Each path disables it before its request and
     * re-enables it on failure, error or cancel.
     */
    private void setUpdateViewStatus(boolean isEnabled) {
        mPbLogin.setEnabled(isEnabled);
        mFlAccount.setEnabled(isEnabled);
        mFlPassword.setEnabled(isEnabled);
    }

    /**
     * Progress 0 puts the button back to its normal state with the login title as its completion
     * text.
     */
    private void setUpdateProgress() {
        mPbLogin.setProgress(0);
        mPbLogin.setCompleteText(getString(R.string.title_activity_login));
    }

    private void registerBroadcastReceiver(){
        // Listens for four local actions: password changed, registration finished, WeChat code
        // received and WeChat authorization failed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rongyiguang.changepassword");
        intentFilter.addAction("com.rongyiguang.registercomplete");
        intentFilter.addAction("com.rongyiguang.wechatCode");
        intentFilter.addAction("com.rongyiguang.wechatFail");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,intentFilter);
    }

    /**
     * 接收修改密码、注册完成及微信授权广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                // After a password change, this logs in again at once with the stored number and
                // the new password from the extra. It calls getPublicKey directly and skips
                // checkInputValidity. It does nothing if no number is stored.
                if("com.rongyiguang.changepassword".equals(intent.getAction())){
                    String phoneNumber = SharedPreferencesHelper.getInstance().getString("bindPhoneNumber");
                    if(StringHelper.isNotEmpty(phoneNumber)){
                        String password = intent.getStringExtra("userPassword");
                        mFlPassword.getEditText().setText(password);
                        mPassword = password;
                        mPhoneNum = phoneNumber;
                        LogUtil.d(TAG," --- " + phoneNumber + "--" + mPhoneNum);
                        getPublicKey();
                    }
                }else if("com.rongyiguang.registercomplete".equals(intent.getAction())){
                    String phoneNumber = SharedPreferencesHelper.getInstance().getString("bindPhoneNumber");
                    String password = intent.getStringExtra("userPassword");
                    mFlAccount.getEditText().setText(phoneNumber);
                    mFlPassword.getEditText().setText(password);
                }else if("com.rongyiguang.wechatCode".equals(intent.getAction())){
                    // The "id" extra carries the WeChat authorization code, which is exchanged for
                    // an access token.
                    String code = intent.getStringExtra("id");
                    LogUtil.d(TAG,"code -- " + code);
                    getAccessToken(code);
                }else if("com.rongyiguang.wechatFail".equals(intent.getAction())){
                    setUpdateViewStatus(true);
                }
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Umeng page tracking: onPageStart here and onPageEnd in onPause mark this screen's
        // visible time.
        MobclickAgent.onPageStart("LoginFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("LoginFragment");
    }

    @Override
    public void onDestroy() {
        // Detaching the listeners means account and third-party results that arrive after
        // destruction no longer call into this fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        if (mAccountController != null) {
            mAccountController.setUiDisplayListener(null);
            mAccountController = null;
        }
        if (mThirdPartyLoginController != null) {
            mThirdPartyLoginController.setUiDisplayListener(null);
            mThirdPartyLoginController = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_weibo)
    void weiboAuthLogin(){
        // The network is checked before anything is locked; without a connection only a toast
        // appears.
        if(AppNetworkInfo.isNetworkAvailable(getActivity())){
            isThirdLogin = true;
            Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
            weiboLogin(plat);
        }else{
            ToastHelper.show(getActivity(),getString(R.string.net_error));
        }
    }

    /**
     * 新浪微博登陆
     */
    private void weiboLogin(Platform plat){
        // Inputs lock before authorization and are re-enabled by onError or onCancel.
        setUpdateViewStatus(false);
        if (plat != null) {
            LogUtil.d(TAG," isValid -- " + plat.isValid());
            // A still-valid stored Weibo authorization with a user id skips the authorization step
            // and goes straight to the server login.
            if (plat.isValid()) {
                String userId = plat.getDb().getUserId();
                if (StringHelper.isNotEmpty(userId)) {
                    UIHandler.sendEmptyMessage(MSG_USERID_FOUND, LoginFragment.this);
                    login(plat.getName());
                    return;
                }
            }
            // Otherwise this fragment receives the ShareSDK callbacks. showUser(null) asks for the
            // authorized user's own profile, and its result arrives in onComplete.
            plat.setPlatformActionListener(LoginFragment.this); // 设置授权事件回调
            plat.SSOSetting(false);
            plat.showUser(null);
        }
    }

    /**
     * Posts MSG_LOGIN with the platform name through UIHandler. The server request then starts
     * from handleMessage, not from the caller's callback.
     */
    private void login(String plat) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    /** 将第三方登录信息发到服务端 */
    private void sendThirdPartyLoginRequest(Platform plat) {
        if (mThirdPartyLoginController == null) {
            mThirdPartyLoginController = new ThirdPartyLoginController(this);
        }
        nickName = plat.getDb().getUserName();
        openId = plat.getDb().getUserId();
        userHeadImg = plat.getDb().getUserIcon();
        LogUtil.d(TAG, " openId --" + openId);
        LogUtil.d(TAG, " nickName --" + nickName);
        LogUtil.d(TAG, " userHeadImg --" + userHeadImg);
        mThirdPartyLoginController.onLoad(openId, nickName, userHeadImg,"weibo");
    }

    /**
     * Profile values shared by the Weibo and QQ paths. Each path overwrites them before its onLoad
     * call.
     */
    private String nickName, openId, userHeadImg;
    @Override
    public boolean handleMessage(Message msg) {
        // Looks up the Weibo platform for every message. msg.obj is used only in the toast text.
        Platform plat = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
        String text;
        switch (msg.what) {
            case MSG_USERID_FOUND:
                // Each case checks getActivity, because a posted message can arrive after the
                // fragment has detached.
                if(getActivity() != null){
                    LogUtil.d(TAG,"MSG_USERID_FOUND --");
                    ToastHelper.show(getActivity(), getString(R.string.user_found));
                }
                break;
            case MSG_LOGIN:
                if (getActivity() != null) {
                    LogUtil.d(TAG,"MSG_LOGIN --");
                    text = getString(R.string.weibo_logining, msg.obj);
                    ToastHelper.show(getActivity(),text);
                    sendThirdPartyLoginRequest(plat);
                }
                break;
            case MSG_AUTH_COMPLETE:
                if(getActivity() != null){
                    LogUtil.d(TAG,"MSG_USERID_FOUND");
                    ToastHelper.show(getActivity(), getString(R.string.weibo_auth_success));
                }
                break;
        }
        return false;
    }

    /**
     * 授权操作成功的话，这个会执行
     * i 为操作步骤，8 为获取用户资料
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.d(TAG," onComplete -- ");
        LogUtil.d(TAG," i = " + i);
        // Only this action leads to a login; completions of other actions are ignored.
        if(i == 8){
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            login(platform.getName());
        }
    }

    /**
     * 授权操作出错的话，这个会执行
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.d(TAG," onError -- ");
        throwable.printStackTrace();
        // Authorization errors and cancels both just unlock the form.
        setUpdateViewStatus(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.d(TAG," onCancel -- ");
        setUpdateViewStatus(true);
    }

    /**
     * QQ登陆
     */

    @OnClick(R.id.tv_qq)
    void qqAuthLogin(){
        if(AppNetworkInfo.isNetworkAvailable(getActivity())){
            isThirdLogin = true;
            // New Tencent and QQAuth instances are made on each click with the application
            // context.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
            mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID",getActivity().getApplicationContext());
            // A still-valid QQ session is logged out first, so the login call below always runs a
            // fresh authorization.
            if(mQQAuth.isSessionValid()){
                mQQAuth.logout(getActivity());
            }
            setUpdateViewStatus(false);
            // When authorization completes, this starts the profile fetch and records the openid.
            // If the response has no "openid", the earlier openId value stays.
            IUiListener listener = new BaseUiListener(){
                @Override
                protected void doComplete(JSONObject values) {
                    updateUserInfo();
                    try {
                        if(values.has("openid")){
                            openId = values.getString("openid");
                            LogUtil.d(TAG,"openid --" + openId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };

            if(mQQAuth != null && !mQQAuth.isSessionValid()){
                mTencent.loginWithOEM(getActivity(), "all", listener, "10000144",
                        "10000144", "xxxx");
            }

        }else{
            ToastHelper.show(getActivity(),getString(R.string.net_error));
        }
    }

    /**
     * QQ授权监听

     */
    private class BaseUiListener implements IUiListener{

        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject)response);
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            setUpdateViewStatus(true);
        }

        @Override
        public void onCancel() {
            setUpdateViewStatus(true);
        }
    }

    /**
     * 获取QQ用户信息
     */
    private void updateUserInfo() {
        if (mThirdPartyLoginController == null) {
            mThirdPartyLoginController = new ThirdPartyLoginController(this);
        }
        // The profile is fetched only while the QQ session is valid, using that session's token.
        if (mQQAuth != null && mQQAuth.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                    setUpdateViewStatus(true);
                }

                @Override
                public void onComplete(final Object response) {
                    try {
                        JSONObject json = (JSONObject)response;
                        // The avatar and nickname are read if their keys are present. A
                        // JSONException from either read skips the onLoad call through the catch
                        // below.
                        if(json.has("figureurl")){
                            userHeadImg = json.getString("figureurl_qq_2");
                            LogUtil.d(TAG,"userHeadImg --" + userHeadImg);
                        }

                        if(json.has("nickname")){
                            nickName = json.getString("nickname");
                            LogUtil.d(TAG,"nickName --" + nickName);
                        }
                        // Sends the openId set by the authorization listener, tagged "qq". The
                        // result then arrives in onSuccessDisplay.
                        mThirdPartyLoginController.onLoad(openId, nickName, userHeadImg,"qq");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    setUpdateViewStatus(true);
                }
            };
            UserInfo mInfo = new UserInfo(getActivity(), mQQAuth.getQQToken());
            mInfo.getUserInfo(listener);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Tencent SDK so it can deliver the QQ login result to
        // its listener. mTencent stays null until the QQ button has been used.
        if(mTencent != null){
            mTencent.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 微信登陆
     */
    @OnClick(R.id.tv_wechat)
    void onWechatLogin(){
        if(AppNetworkInfo.isNetworkAvailable(getActivity())){
            // Asks WeChat for authorization with the "snsapi_userinfo" scope and a random state.
            // The code comes back later through the "wechatCode" broadcast.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = RandomHelper.getRandomString();
            api.sendReq(req);
            setUpdateViewStatus(false);
        }else{
            ToastHelper.show(getActivity(), getString(R.string.net_error));
        }

    }

    private UiDisplayListener<WXAccessTokenModel> uiWXDisplayListener = new UiDisplayListener<WXAccessTokenModel>() {
        @Override
        public void onSuccessDisplay(WXAccessTokenModel data) {
            // Goes on to the profile request only when both the access token and the openid are
            // non-empty.
            if(StringHelper.isNotEmpty(data.getAccessToken()) && StringHelper.isNotEmpty(data.getOpenid())){
                LogUtil.d(TAG,"openid -- " + data.getOpenid());
                getWXUserInfo(data.getAccessToken(),data.getOpenid());
            }
        }

        @Override
        public void onFailDisplay() {
            setUpdateViewStatus(true);
        }
    };

    /**
     * 获取微信AccessToken
     */
    private void getAccessToken(String code) {
        // Created once with uiWXDisplayListener, so a successful token exchange leads to
        // getWXUserInfo.
        if (AppNetworkInfo.isNetworkAvailable(getActivity())){
            if(mWXAccessTokenController == null){
                mWXAccessTokenController = new WXAccessTokenController(uiWXDisplayListener);
            }
            mWXAccessTokenController.getAccessToken(code);
        }else{
            ToastHelper.show(getActivity(), getString(R.string.net_error));
        }
    }

    private UiDisplayListener<WXUserInfoModel> uiWXUserInfoDisplayListener = new UiDisplayListener<WXUserInfoModel>() {
        @Override
        public void onSuccessDisplay(WXUserInfoModel data) {
            LogUtil.d(TAG,"data -- " + new Gson().toJson(data));
            // Login goes ahead only when the openid, nickname and avatar URL are all non-empty.
            if(StringHelper.isNotEmpty(data.getOpenid()) && StringHelper.isNotEmpty(data.getNickname()) && StringHelper.isNotEmpty(data.getHeadimgurl())){
                onWXLogin(data.getOpenid(),data.getNickname(),data.getHeadimgurl());
            }

        }

        @Override
        public void onFailDisplay() {
            setUpdateViewStatus(true);
        }
    };

    /**
     * 获取微信用户信息
     */
    private void getWXUserInfo(String accessToken ,String openid){
        if(AppNetworkInfo.isNetworkAvailable(getActivity())){
            if(mWXUserInfoController == null){
                mWXUserInfoController = new WXUserInfoController(uiWXUserInfoDisplayListener);
            }
            mWXUserInfoController.getUserInfo(accessToken,openid);
        }else{
            ToastHelper.show(getActivity(), getString(R.string.net_error));
        }

    }

    /**
     * 微信登陆接口
     */
    private void onWXLogin(String openId,String nikeName,String headImg){
        if(mThirdPartyLoginController == null){
            mThirdPartyLoginController = new ThirdPartyLoginController(this);
        }
        // Sends the WeChat profile tagged "weixin". The outcome is handled by the same
        // onSuccessDisplay and onFailDisplay as the other login paths.
        mThirdPartyLoginController.onLoad(openId,nikeName,headImg,"weixin");
    }
}
