/*
 * Runs the first step of password recovery, which accepts a phone number only if its trimmed text
 * is 11 characters long. When the user is logged in, the number must also match the one stored
 * under bindPhoneNumber. A number that passes goes to FindPasswordFirstStepController, with this
 * fragment as its display listener, and the input and button stay disabled until a callback
 * arrives. On status 0 the fragment stores the session id and the bound number, opens
 * FindPasswordSecondStepActivity with the number and finishes its activity; otherwise it resets
 * the button and re-enables input.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ixvonor.rongyiguang.controller.findpassword.FindPasswordFirstStepController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.ui.FindPasswordSecondStepActivity;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

/**
 * 找回密码步骤一<br>
 * 检查电话号码有效性模块,通过后,进入第二个页面
 */
public class FindPasswordFirstStepFragment extends BaseFragment implements UiDisplayListener<VerifyCodeModel> {
    /**
     * 更新进度条的消息
     */
    private static final int UPDATE_PROGRESS = 0x00;
    /**
     * 更新进度条发送延时时间
     */
    private static final int UPDATE_PROGRESS_TIME = 500;
    /**
     * 进度计数,每处理一次自动累加10个单位
     */
    private int mProgressCount = 0;
    /**
     * 电话号码布局
     */
    @InjectView(R.id.fl_phone_number)
    FloatLabel mFlPhoneNumber;
    /**
     * 电话号码
     */
    private   String mPhoneNumber;
    /**
     * Created on the first accepted request and reused for every retry after that; onDestroy
     * detaches this fragment from it.
     */
    private FindPasswordFirstStepController mFindPasswordOneController;
    @InjectView(R.id.pb_find)
    ActionProcessButton mPbFind;//检查电话号码的有效性

    public static FindPasswordFirstStepFragment newInstance() {
        return new FindPasswordFirstStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_find_password_first_step, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the matching injector's reset, so the fragment
        // holds no views between onDestroyView and the next onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 发送电话号码检查有效性
     */
    @OnClick(R.id.pb_find)
    void sendCheckPhoneNumber() {
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        //检查输入框，是否有效
        if (checkInputValidity()) {
            if (Utils.isLoggedIn()){//已登录
                // A logged-in user may only recover with the number already bound to the account;
                // any other number only shows the user_bind_phone toast and sends nothing.
                if (mSharedPreferencesHelper.getString("bindPhoneNumber").equals(mPhoneNumber)){
                    sendRequest();
                }else {
                    ToastHelper.show(getActivity(),getString(R.string.user_bind_phone));
                }
            }else{
                sendRequest();
            }
        }
    }

    private void sendRequest() {
        if (mFindPasswordOneController == null) {
            mFindPasswordOneController = new FindPasswordFirstStepController(this);
        }
        // Input is disabled before the request, so a second click cannot send a duplicate check
        // while the first is pending. onFailDisplay, the non-success branch of onSuccessDisplay or
        // the progress handler turn it back on.
        setUpdateViewStatus(false);
        mFindPasswordOneController.sendPhoneNumber2Check(mPhoneNumber);
    }

    /**
     * 设置处理器更新
     */
    private void setUpdateProgress() {
        // Dropping pending UPDATE_PROGRESS messages keeps the handler from moving the bar or
        // re-enabling views after the result has been shown.
        mHandler.removeMessages(UPDATE_PROGRESS);//移除进度消息
        mPbFind.setCompleteText(getString(R.string.check));
    }

    /**
     * Description 设置视图状态
     */
    private void setUpdateViewStatus(boolean isEnabled) {
        mFlPhoneNumber.setEnabled(isEnabled);
        mPbFind.setEnabled(isEnabled);
    }



    /**
     * 检查输入有效性
     *
     * @return boolean
     */
    private boolean checkInputValidity() {
        boolean isNotEmpty = true;
        // Each failure case shakes the label for 500 ms and shows a toast. mPhoneNumber is only
        // assigned when both checks pass, so a rejected entry leaves the previous value in place.
        if (StringHelper.isEmpty(mFlPhoneNumber.getEditText())) {
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPhoneNumber);
            ToastHelper.show(getActivity(), getString(R.string.phone));
            isNotEmpty = false;
        } else if (mFlPhoneNumber.getEditText().getText().toString().trim().length() != 11) {
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlPhoneNumber);
            ToastHelper.show(getActivity(), getString(R.string.phone_number_error));
            isNotEmpty = false;
        } else {
            mPhoneNumber = mFlPhoneNumber.getEditText().getText().toString().trim();
        }
        return isNotEmpty;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFindPasswordOneController != null) {
            mFindPasswordOneController.setUiDisplayListener(null);
        }
    }

    /**
     * 创建专门处理更新进度的的Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //更新应用程序进度条
                case UPDATE_PROGRESS:
                    // Each UPDATE_PROGRESS message adds 10, so starting from 0 ten messages reach
                    // 100. A message that arrives once the count is at 100 re-enables the views
                    // instead.
                    if (mProgressCount < 100) {
                        mProgressCount += 10;//每次累加10
                        mPbFind.setProgress(mProgressCount);
                    } else {
                        setUpdateViewStatus(true);
                    }
                    break;
            }
        }
    };


    @Override
    public void onSuccessDisplay(VerifyCodeModel data) {
        // Meta status 0 marks success; a null model or a null meta falls into the failure branch
        // like any other status.
        if (data != null && data.meta != null && data.meta.status == 0) {
            //Set sessionId
            if(StringHelper.isNotEmpty(data.meta.jsessionid))
            	SharedPreferencesHelper.getInstance().putString("jsessionid",data.meta.jsessionid);
            // Saving the number here makes it the bound number that loadData compares against on
            // later logged-in attempts.
            mSharedPreferencesHelper.putString("bindPhoneNumber",mPhoneNumber);
            //Load 2Activity
            Intent intent = new Intent(getActivity(), FindPasswordSecondStepActivity.class);
            intent.putExtra("phone", mPhoneNumber);
            LogUtil.d(TAG,"phone --> "+ mPhoneNumber );
            startActivity(intent);
            // Finishing the hosting activity means Back from the second step does not return to
            // this screen.
            getActivity().finish();
        } else {
            setUpdateProgress();
            setUpdateViewStatus(true);
            // The server message is shown only when one is present; otherwise the only visible
            // result is the re-enabled button.
            if (data != null && data.meta != null && StringHelper.isNotEmpty(data.meta.msg)) {
                ToastHelper.show(getActivity(), data.meta.msg);
            }
        }
    }

    @Override
    public void onFailDisplay() {
        setUpdateProgress();
        setUpdateViewStatus(true);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	LogUtil.d(TAG,"-->onResume");
    	// onPageStart here and onPageEnd in onPause use the same page name, so the analytics agent
    	// can pair them into one page visit.
    	MobclickAgent.onPageStart("FindPasswordFirstStepFragment");
    }

    @Override
     public void onPause() {
     	super.onPause();
     	LogUtil.d(TAG,"-->onPause");
     	MobclickAgent.onPageEnd("FindPasswordFirstStepFragment");
    }
}
