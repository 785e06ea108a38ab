/*
 * Runs the second step of password recovery for a phone number passed in the fragment arguments.
 * When the view is created it shows the number in the tips text and starts a 60-second countdown
 * on the resend button, driven by one-second handler messages. Pressing resend after the countdown
 * restarts it and asks FindPasswordFirstStepController to send the code again. A 6-character code
 * goes to FindPasswordSecondStepController, and on status 0 ReSetPasswordActivity opens with the
 * number, the code and the session id. A receiver registered in onCreate and removed in onDestroy
 * fills the code field from incoming SMS text.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dd.processbutton.iml.ActionProcessButton;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.controller.findpassword.FindPasswordFirstStepController;
import com.ixvonor.rongyiguang.controller.findpassword.FindPasswordSecondStepController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.ui.ReSetPasswordActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 找回密码步骤二<br>
 * 1.显示电话号码<br>
 * 2.获取验证码<br>
 * 3.发送验证码检查<br>
 */
public class FindPasswordSecondStepFragment extends BaseFragment {
    /**
     * 更新进度条发送延时时间
     */
    private static final int UPDATE_PROGRESS_TIME = 500;
    /**
     * 进度计数
     */
    private int mProgressCount = 0;
    /**
     * 更新计时器的时间,1秒
     */
    private static final int UPDATE_BUTTON_TIME = 1000 * 1;
    /**
     * The message what value for one countdown tick on the resend button; each tick is posted
     * UPDATE_BUTTON_TIME (1000 ms) after the previous one.
     */
    private static final int UPDATE_BUTTON = 1;
    /**
     * 发送按钮初始化的时间
     */
    private int mDefaultTime;
    /**
     * 当前的电话号码或密码
     */
    private String mPhoneNumber, mPassword;
    @InjectView(R.id.pb_complete)
    ActionProcessButton mPbComplete;
    /**
     * 输入验证码
     */
    private String mAuthCode;
    /**
     * 是否需要清除SessionId
     */
    private boolean isClearSessionId = true;

    /**
     * Created on the first submit with uiDisplayListener and reused afterwards; onDestroy clears
     * its listener.
     */
    private FindPasswordSecondStepController mFindPasswordTwoStepController;
    /**
     * Serves only resend requests and reports to findPwdOneStepUiDisplayListener rather than to
     * this fragment.
     */
    private FindPasswordFirstStepController mFindPasswordOneStepController;
    /**
     * 02 Type Auth code
     */
    @InjectView(R.id.fl_auth_code)
    FloatLabel mFlAuthCode;//输入验证码
    @InjectView(R.id.pb_get_auth_code)
    ActionProcessButton mPbGetAuthCode;//重新获取验证的按钮
    /**
     * 提示
     */
    @InjectView(R.id.tips)
    TextView mTips;

    /**
     * Both values go into the arguments bundle, which Android keeps when it re-creates the
     * fragment; onCreate reads them back with getString.
     */
    public static FindPasswordSecondStepFragment newInstance(String phone, String password) {
        FindPasswordSecondStepFragment fragment = new FindPasswordSecondStepFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("phone",phone);
        bundle.putSerializable("password", password);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate --> ");
        super.onCreate(savedInstanceState);
        // Without arguments, both mPhoneNumber and mPassword stay null.
        if (getArguments() != null) {
            mPhoneNumber = getArguments().getString("phone");
            mPassword = getArguments().getString("password");
            LogUtil.d(TAG,"phone --> "+ mPhoneNumber );
        }

        //Filter
        IntentFilter iFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Integer.MAX_VALUE asks for the earliest possible position among receivers of this
        // broadcast.
        iFilter.setPriority(Integer.MAX_VALUE);

        // Registered on the activity rather than the view, so the receiver lives from here to the
        // unregister in onDestroy, across any re-creation of the view.
        getActivity().registerReceiver(SMSBroadcastReceiver, iFilter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_find_password_second_step, container, false);
        ButterKnife.inject(this, rootView);
        // Must run after inject, because setViewComponent writes to the injected resend button and
        // tips views.
        setViewComponent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void setViewComponent() {
        // The first tick is one second away, and mDefaultTime is set to 60 below before it runs,
        // because both run on the same thread's handler.
        mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON, UPDATE_BUTTON_TIME);
        mPbGetAuthCode.setBackgroundColor(getResources().getColor(R.color.comment_edit));
        mPbGetAuthCode.setEnabled(false);
        mDefaultTime = 60;
        // register_tips is a format string that takes the phone number as its argument.
        mTips.setText(String.format(getString(R.string.register_tips), mPhoneNumber));
    }

    /**
     * 设置更新计时
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_BUTTON:
                    setUpGetAuthCodeTime();
                    break;
            }
        }
    };

    /**
     * 更新获取验证按钮
     */
    private void updateAuthCodeButton(){
        // Stops the countdown and restores the resend button at once, so a user whose resend
        // failed can retry immediately. mDefaultTime goes back to 60 for the next run.
        mPbGetAuthCode.setBackgroundDrawable(mPbGetAuthCode.getNormalDrawable());
        mHandler.removeMessages(UPDATE_BUTTON);
        mPbGetAuthCode.setText(getString(R.string.get_auth_code));
        mPbGetAuthCode.setEnabled(true);
        mDefaultTime = 60;
    }

    /**
     * 设置获取验证码计时
     */
    private void setUpGetAuthCodeTime() {
        // Trace: starting at 60, each tick decrements and shows the new value, so after 59 ticks
        // the label reads (1s). The 60th tick sees 1, skips the repost and enables the button,
        // ending the loop about 60 seconds after it started.
        if (mDefaultTime>1) {
            mDefaultTime--;
            mPbGetAuthCode.setText(getString(R.string.get_auth_code_aging) + "(" + mDefaultTime + "s)");
            mHandler.sendEmptyMessageDelayed(UPDATE_BUTTON, UPDATE_BUTTON_TIME);
            mPbGetAuthCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            // mDefaultTime stays at 1 here; setViewComponent sets it back to 60 when resend is
            // pressed.
            mPbGetAuthCode.setBackgroundDrawable(mPbGetAuthCode.getNormalDrawable());
            mPbGetAuthCode.setEnabled(true);
            mPbGetAuthCode.setText(getString(R.string.get_auth_code_aging));
        }
    }

    /**
     * 发送验证码检查
     */
    @OnClick(R.id.pb_complete)
    void checkAuthCode() {
        if (mFindPasswordTwoStepController == null) {
            mFindPasswordTwoStepController = new FindPasswordSecondStepController(uiDisplayListener);
        }
        // After a valid code is sent, input is disabled and progress 10 shows the request running,
        // until setUpdateProgress sets it back to 0.
        if (checkInputRule()) {
            mFindPasswordTwoStepController.onLoadData(mPhoneNumber, mAuthCode);
            setUpDateViewStatus(false);
            mPbComplete.setProgress(10);
        }
    }

    /**
     * 检测输入的验证码
     *
     * @return boolean
     */
    public boolean checkInputRule() {
        // The trimmed value is stored before validation, so the length test and the request both
        // use it: " 123456 " becomes "123456" and passes, while "12345" fails with
        // auth_code_length.
        mAuthCode = mFlAuthCode.getEditText().getText().toString().trim();
        boolean isNotEmpty = true;
        if (StringHelper.isEmpty(mFlAuthCode.getEditText())) {
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlAuthCode);
            ToastHelper.show(getActivity(), getString(R.string.auth_code_empty));
            isNotEmpty = false;
        } else if (mAuthCode.length() != 6) {
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlAuthCode);
            ToastHelper.show(getActivity(), getString(R.string.auth_code_length));
            isNotEmpty = false;
        }
        return isNotEmpty;
    }

    private UiDisplayListener<DefaultModel> uiDisplayListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onSuccessDisplay(DefaultModel data) {
            // As in the first step, only meta status 0 proceeds; null data or a null meta counts
            // as failure.
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                LogUtil.d(TAG, " data --> "+data.toJson());
                String mAuthCode = mFlAuthCode.getEditText().getText().toString();
                String sessionId = data.getMeta().getJsessionid();
                // 设置登录Cookie
                mSharedPreferencesHelper.putString("jsessionid",sessionId);
                // Clearing this flag stops onDestroy from wiping the jsessionid just stored, which
                // is also handed to the reset screen.
                isClearSessionId = false;
                Intent intent = new Intent(getActivity(), ReSetPasswordActivity.class);
                intent.putExtra("phone", mPhoneNumber);
                intent.putExtra("authCode",mAuthCode);
                intent.putExtra("sessionId", sessionId);
                getActivity().startActivity(intent);
                // Finishing the activity leads to this fragment's onDestroy, where the session id
                // is now kept.
                getActivity().finish();
            } else {
                // Resets progress to 0 and re-enables input, so the user can correct the code and
                // submit it again.
                setUpdateProgress();
                setUpDateViewStatus(true);
                if (data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
                    ToastHelper.show(getActivity(), data.getMeta().getMsg());
                }
            }
        }

        @Override
        public void onFailDisplay() {
            setUpdateProgress();
            setUpDateViewStatus(true);
        }
    };

    /**
     * Only the code field and the submit button change here; the resend button follows its own
     * countdown.
     */
    private void setUpDateViewStatus(boolean isEnabled) {
        mFlAuthCode.setEnabled(isEnabled);
        mPbComplete.setEnabled(isEnabled);
    }

    /**
     * 设置处理器更新
     */
    private void setUpdateProgress() {
        mPbComplete.setProgress(0);
        mPbComplete.setCompleteText(getString(R.string.check));
    }

    /**
     * 重新获取验证码
     */
    @OnClick(R.id.pb_get_auth_code)
    void getAuthCode() {
        getAuthCodeAging();
    }

    private void getAuthCodeAging() {
        // Restarts the 60-second countdown and disables resend before the request goes out, so it
        // cannot be pressed again while waiting.
        setViewComponent();
        if (mFindPasswordOneStepController == null){
            mFindPasswordOneStepController = new FindPasswordFirstStepController(findPwdOneStepUiDisplayListener);
        }
        mFindPasswordOneStepController.sendPhoneNumber2Check(mPhoneNumber);
    }

    private UiDisplayListener<VerifyCodeModel> findPwdOneStepUiDisplayListener = new UiDisplayListener<VerifyCodeModel>() {
        @Override
        public void onSuccessDisplay(VerifyCodeModel data) {
            // On success the resend button keeps counting down; only the stored session id and a
            // toast change.
            if (data != null && data.meta != null && data.meta.status == 0) {
                //Set id
                if(StringHelper.isNotEmpty(data.meta.jsessionid))
                	SharedPreferencesHelper.getInstance().putString("jsessionid",data.meta.jsessionid);
                ToastHelper.show(getActivity(), getString(R.string.get_auth_code_success));
            } else {
            	// On failure the countdown is cut short so the user can ask for a new code right
            	// away.
            	updateAuthCodeButton();
                if (data != null && data.meta != null && StringHelper.isNotEmpty(data.meta.msg)) {
                	ToastHelper.show(getActivity(), data.meta.msg);
                }
            }
        }

        @Override
        public void onFailDisplay() {
        	updateAuthCodeButton();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from touching views after the fragment is
        // destroyed.
        if ( mHandler != null){
        	mHandler.removeMessages(UPDATE_BUTTON);
        }
        if (mFindPasswordOneStepController != null){
            mFindPasswordOneStepController.setUiDisplayListener(null);
        }
        if (mFindPasswordTwoStepController != null) {
            mFindPasswordTwoStepController.setUiDisplayListener(null);
        }
        // Unless the user went on to the reset screen, the stored session id is overwritten with
        // an empty string when this step closes.
        if (isClearSessionId) {
            mSharedPreferencesHelper.putString("jsessionid","");
        }
        // Pairs with the registerReceiver call in onCreate on the same activity.
        getActivity().unregisterReceiver(SMSBroadcastReceiver);
    }

    /**
     * 监听短信,自动填充验证码
     */
    private BroadcastReceiver SMSBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each pdu is one raw SMS part, and every part is parsed and checked on its own; if
            // several parts contain a code, the last one fills the field.
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            for (Object pdu : pdus) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                //短信的电话号码
                smsMessage.getDisplayOriginatingAddress();
                //短消息的内容
                String content = smsMessage.getMessageBody();
                //短信接收日期
                long date = smsMessage.getTimestampMillis();
                //数据格式
                Date timeDate = new Date(date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                simpleDateFormat.format(timeDate);

                // An empty result from Utils.extractSiteNumber leaves the code field as it was.
                String code = Utils.extractSiteNumber(content);
                // mFlAuthCode is null after onDestroyView, but the receiver stays registered until
                // onDestroy, so this check keeps an SMS from writing to a released view.
                if (StringHelper.isNotEmpty(code) && mFlAuthCode != null) {
                    //填充EditText
                    mFlAuthCode.getEditText().setText(code);
                }

            }
        }
    };
    
    @Override
    public void onResume() {
    	super.onResume();
    	LogUtil.d(TAG,"-->onResume");
    	// This page name pairs with onPageEnd in onPause, so the analytics agent can match the two
    	// calls.
    	MobclickAgent.onPageStart("FindPasswordSecondStepFragment");
    }

    @Override
     public void onPause() {
     	super.onPause();
     	LogUtil.d(TAG,"-->onPause");
     	MobclickAgent.onPageEnd("FindPasswordSecondStepFragment");
    }
}
