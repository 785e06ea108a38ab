/*
 * Runs the reset-password form. The user types a new password twice and taps the process button. A
 * click first asks GetPublicKeyController for a public key. Its listener then calls
 * onResetPassword, which validates both fields, RSA-encrypts the confirmed password and hands it,
 * with the phone number, to ResetPasswordController. The result comes back through this fragment's
 * own onSuccessDisplay or onFailDisplay. Those either broadcast the change and finish the
 * activity, or re-enable the form. mNewPasswordAging is shared by validation, encryption and the
 * broadcast, and isClearSessionId decides whether onDestroy wipes the stored session id.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ixvonor.rongyiguang.controller.account.ResetPasswordController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as the UiDisplayListener for the reset request itself; public-key results go to a separate
 * anonymous listener.
 */
public class ResetPasswordFragment extends BaseFragment implements
        UiDisplayListener<DefaultModel> {
    @InjectView(R.id.fl_new_password)
    FloatLabel mFlNewPassword;
    @InjectView(R.id.fl_new_password_aging)
    FloatLabel mFlNewPasswordAging;
    @InjectView(R.id.pb_set_new_password)
    ActionProcessButton mPbSetNewPassword;
    /**
     * Message code for mHandler; UPDATE_PROGRESS_TIME is the delay in milliseconds before that
     * message is delivered after a submit.
     */
    private static final int UPDATE_PROGRESS = 0;
    private static final int UPDATE_PROGRESS_TIME = 500;
    /**
     * Button progress value, advanced in steps of 10 by mHandler and compared against 100.
     */
    private int mProgressCount = 0;
    private String mPhoneNumber;
    private String mAuthCode;
    private ResetPasswordController mResetPasswordController;
    /**
     * Filled as a side effect of checkPasswordRule, so it only holds the confirmed password after
     * validation has run.
     */
    private String mNewPasswordAging;
    /**
     * Starts true so leaving the screen clears the stored session id; only a successful reset sets
     * it to false.
     */
    private boolean isClearSessionId = true;

    private GetPublicKeyController mGetPublicKeyController;
    private String mSessionId;

    /**
     * Each UPDATE_PROGRESS message either adds 10 to the button progress (for example 0 becomes
     * 10) or, once the count has reached 100, re-enables the form.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPDATE_PROGRESS:
                    if (mProgressCount < 100) {
                        mProgressCount += 10;
                        mPbSetNewPassword.setProgress(mProgressCount);
                    } else
                        setUpdateViewStatus(true);
                    break;

            }
        }
    };

    /**
     * Packs the phone, auth code and session id into the arguments bundle so onCreate can read
     * them back, including after the fragment is recreated.
     */
    public static ResetPasswordFragment newInstance(String phone,
                                                    String authCode, String sessionId) {

        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("phone", phone);
        bundle.putSerializable("authCode", authCode);
        bundle.putSerializable("sessionId", sessionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent if the fragment was built without newInstance; the fields then stay
        // null.
        if (getArguments() != null) {
            mPhoneNumber = getArguments().getString("phone");
            mAuthCode = getArguments().getString("authCode");
            mSessionId = getArguments().getString("sessionId");
            LogUtil.d(TAG, "mPhoneNumber -- " + mPhoneNumber);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password,
                container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending progress message so the handler does not touch views after
        // ButterKnife.reset unbinds them.
        mHandler.removeMessages(UPDATE_PROGRESS);
        ButterKnife.reset(this);
    }

    @OnClick(R.id.pb_set_new_password)
    void resetPassword() {
        LogUtil.i(TAG, "click");
        getPublicKey();
    }

    /**
     * Creates the key controller lazily on first click, then reuses it for later clicks.
     */
    private void getPublicKey() {
        if (mGetPublicKeyController == null) {
            mGetPublicKeyController = new GetPublicKeyController(getPublicKeyUiDisplayListener);
        }
        // Without a stored session id, the controller is passed an empty string instead of null.
        if (StringHelper.isNotEmpty(mSessionId)) {
            mGetPublicKeyController.onLoadData(mSessionId);
        } else {
            mGetPublicKeyController.onLoadData("");
        }
    }

    /**
     * Only proceeds when the response meta status is 0 and a non-empty key is present; any other
     * response, and onFailDisplay, leave the form unchanged with no message.
     */
    private UiDisplayListener<PublicKeyModel> getPublicKeyUiDisplayListener = new UiDisplayListener<PublicKeyModel>() {
        @Override
        public void onSuccessDisplay(PublicKeyModel data) {
            if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {
                if (StringHelper.isNotEmpty(data.getMeta().getPublicKey())) {
                    onResetPassword(data.getMeta().getPublicKey());
                }

            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    /**
     * Any exception from encryption or sending is caught and printed, so a failure here leaves the
     * form enabled and shows nothing to the user.
     */
    private void onResetPassword(String publicKey) {
        try {
            // Validation runs only after the key has arrived, so input errors are reported after a
            // network round trip.
            if (checkPasswordRule()) {
                if (mResetPasswordController == null) {
                    mResetPasswordController = new ResetPasswordController(this);
                }
                //对密码进行加密
                byte[] pwd = RsaHelper.encryptByPublicKey(mNewPasswordAging.getBytes(), publicKey);
                // The byte array sent is the RSA ciphertext of mNewPasswordAging, not the plain
                // text.
                mResetPasswordController.onSendResetPasswordData(mPhoneNumber, pwd);
                LogUtil.d(TAG, "mPhoneNumber -- " + mPhoneNumber);
                // Schedules a single progress tick 500 ms later, and then disables the inputs and
                // button while the request is pending.
                mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS,
                        UPDATE_PROGRESS_TIME);
                LogUtil.i(TAG, "onSendData");
                setUpdateViewStatus(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: first field empty, second field
     * empty, first field shorter than 8, then the two fields differ. For example, "abc" in both
     * fields fails the length rule. Only the first field is measured, but the equality check then
     * forces the second field to match it.
     */
    public boolean checkPasswordRule() {
        boolean isNotEmpty = true;
        String mNewPassword = mFlNewPassword.getEditText().getText().toString();
        mNewPasswordAging = mFlNewPasswordAging.getEditText().getText().toString();
        if (StringHelper.isEmpty(mNewPassword)) {
            ToastHelper.show(getActivity(),
                    getString(R.string.password_empty));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlNewPassword);
            isNotEmpty = false;
        } else if (StringHelper.isEmpty(mNewPasswordAging)) {
            ToastHelper.show(getActivity(),
                    getString(R.string.password_empty));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlNewPasswordAging);
            isNotEmpty = false;
        } else if (mNewPassword.length() < 8) {
            ToastHelper.show(getActivity(),
                    getString(R.string.password_length_tips));
            YoYo.with(Techniques.Shake).duration(500).playOn(mFlNewPassword);
            isNotEmpty = false;
        } else if (!mNewPassword.equals(mNewPasswordAging)) {
            ToastHelper.show(getActivity(),
                    getString(R.string.password_compare));
            isNotEmpty = false;
        }
        return isNotEmpty;
    }

    @Override
    public void onSuccessDisplay(DefaultModel data) {
        // Status 0 means success; a non-zero status with a message shows that message and restores
        // the form, while a non-zero status without a message changes nothing.
        if (data != null && data.getMeta() != null && data.getMeta().getStatus() == 0) {

            ToastHelper.show(getActivity(),
                    getString(R.string.reset_password_success));
            // Keeps the session id in preferences when this fragment is destroyed after a
            // successful reset.
            isClearSessionId = false;
            Intent intent = new Intent("com.rongyiguang.changepassword");
            // The new password is attached to the broadcast only when a bound phone number is
            // stored in preferences.
            if (StringHelper.isNotEmpty(SharedPreferencesHelper.getInstance()
                    .getString("bindPhoneNumber"))) {
                intent.putExtra("userPassword", mNewPasswordAging);
            }
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            getActivity().finish();
        } else if (data != null && data.getMeta() != null && StringHelper.isNotEmpty(data.getMeta().getMsg())) {
            ToastHelper.show(getActivity(),
                    data.getMeta().getMsg());
            setUpdateViewStatus(true);
            setUpdateProgress();
        }
    }

    /**
     * Transport-level failure: show a generic error, re-enable the inputs and stop pending
     * progress.
     */
    @Override
    public void onFailDisplay() {
        ToastHelper.show(getActivity(),
                getString(R.string.reset_password_fail));
        setUpdateViewStatus(true);
        setUpdateProgress();
    }

    /**
     * Toggles the button and both password fields together so the form cannot be edited or
     * resubmitted mid-request.
     */
    private void setUpdateViewStatus(Boolean isEnabled) {
        mPbSetNewPassword.setEnabled(isEnabled);
        mFlNewPassword.setEnabled(isEnabled);
        mFlNewPasswordAging.setEnabled(isEnabled);
    }

    /**
     * Cancels queued progress ticks and resets the button's completion text to the original label.
     */
    private void setUpdateProgress() {
        mHandler.removeMessages(UPDATE_PROGRESS);
        mPbSetNewPassword.setCompleteText(getString(R.string.set_new_password));
    }

    /**
     * Detaches this fragment from the reset controller so a late response does not call back into
     * a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mResetPasswordController != null) {
            mResetPasswordController.setUiDisplayListener(null);
        }
        if(isClearSessionId){
            mSharedPreferencesHelper.putString("jsessionid", "");
        }
    }

    /**
     * Page start and end are reported in onResume and onPause so analytics time only the visible
     * period.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG,"-->onResume");
        MobclickAgent.onPageStart("ResetPasswordFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG,"-->onPause");
        MobclickAgent.onPageEnd("ResetPasswordFragment");
    }
}
