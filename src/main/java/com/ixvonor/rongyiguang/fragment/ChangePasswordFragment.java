/*
 * Lets a signed-in user change their password. A tap on save fetches an RSA public key with the
 * stored session id. The key listener then calls onChangePwd, which reads the three fields,
 * encrypts old password plus repeated new password, validates the input and only then hands the
 * ciphertext to ChangePasswordController. That controller reports back through this fragment's
 * onSuccessDisplay or onFailDisplay. Success broadcasts the new password locally and closes the
 * activity; failure resets the save button and re-enables the inputs.
 */
package com.ixvonor.rongyiguang.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixvonor.rongyiguang.controller.account.ChangePasswordController;
import com.ixvonor.rongyiguang.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.log.LogUtil;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.ui.FindPasswordFirstStepActivity;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.ixvonor.rongyiguang.view.FloatLabel;
import com.umeng.analytics.MobclickAgent;

public class ChangePasswordFragment extends BaseFragment implements UiDisplayListener<DefaultModel> {


    private static final int UPDATE_PROGRESS = 0;
    private static final int UPDATE_PROGRESS_TIME = 500;

    @InjectView(R.id.fl_old_password)
    FloatLabel mFlOldPassword;
    @InjectView(R.id.fl_new_password)
    FloatLabel mFlNewPassword;
    @InjectView(R.id.fl_new_password_aging)
    FloatLabel mFlNewPasswordAging;
    @InjectView(R.id.pb_save)
    ActionProcessButton mPbSave;

    private String mOldPassword;
    private String mNewPassword;
    private String mNewPasswordAging;

    private int mProgressCount = 0;
    private ChangePasswordController mChangePasswordController;

    private String sessionId;
    private GetPublicKeyController mGetPublicKeyController;
    /**
     * Goes on to the password change only when the reply has status 0 and a non-empty key. Any
     * other reply, or a failure, leaves the form untouched and enabled, since no progress has been
     * shown yet.
     */
    private UiDisplayListener<PublicKeyModel> getPublicKeyUiDisplayListener = new UiDisplayListener<PublicKeyModel>() {

        @Override
        public void onSuccessDisplay(PublicKeyModel publicKeyModel) {
            if (publicKeyModel != null && publicKeyModel.getMeta() != null && publicKeyModel.getMeta().getStatus() == 0) {
                if (StringHelper.isNotEmpty(publicKeyModel.getMeta().getPublicKey())) {
                    onChangePwd(publicKeyModel.getMeta().getPublicKey());
                }
            }
        }

        @Override
        public void onFailDisplay() {

        }
    };

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once when the fragment is created and reused for every public key request.
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.inject(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views, so they stay null until onCreateView injects them again.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.pb_save)
    void changePassword() {
        getPublicKey();
    }

    private void getPublicKey() {
        // Created on first tap and reused for later taps, always with the same listener.
        if (mGetPublicKeyController == null) {
            mGetPublicKeyController = new GetPublicKeyController(getPublicKeyUiDisplayListener);
        }

        mGetPublicKeyController.onLoadData(sessionId);
    }

    private void onChangePwd(String publicKeyStr) {
        try {
            //获取文本
            getEditTextContent();
            //混淆
            String mulPwd = mOldPassword + mNewPasswordAging;
            //得到秘文
            byte[] data = mulPwd.getBytes();                            //原密码与新密码拼接后的字节数组
            // Counts Java chars, while data holds bytes in the platform default charset. The two
            // agree only when every character encodes to one byte.
            int oldPwdLength = mOldPassword.length();         // 原密码的长度
            // Encryption runs before checkPasswordRule, so invalid input is still encrypted but
            // nothing is sent.
            byte[] enData = RsaHelper.encryptByPublicKey(data, publicKeyStr);
            //判断输入规则
            if (checkPasswordRule()) {
                if (mChangePasswordController == null) {
                    mChangePasswordController = new ChangePasswordController(this);
                }
                mChangePasswordController.onChangePassword(enData, oldPwdLength);
                // Progress 10 puts the button into its working state. setUpdateViewStatus(false)
                // keeps the form locked until a controller callback unlocks it.
                mPbSave.setProgress(10);
                setUpdateViewStatus(false);
            }
        } catch (Exception e) {
            // Any exception, for example from encryption with a malformed key, is only printed,
            // and the form keeps whatever state it had.
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false; only the three
     * empty-field cases shake a field. A new password of 6 characters, such as "abcdef", fails the
     * length check, so 7 is the shortest accepted.
     */
    public boolean checkPasswordRule() {
        if (StringHelper.isEmpty(mOldPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_empty));
            YoYo.with(Techniques.Shake).duration(500L).playOn(mFlOldPassword);
            return false;
        } else if (StringHelper.isEmpty(mNewPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_empty));
            YoYo.with(Techniques.Shake).duration(500L).playOn(mFlNewPassword);
            return false;
        } else if (StringHelper.isEmpty(mNewPasswordAging)) {
            ToastHelper.show(getActivity(), getString(R.string.password_empty));
            YoYo.with(Techniques.Shake).duration(500L).playOn(mFlNewPasswordAging);
            return false;
        } else if (mNewPassword.length() < 7) {
            ToastHelper.show(getActivity(), getString(R.string.password_length_tips));
            return false;
        } else if (!mNewPasswordAging.equals(mNewPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_compare));
            return false;
        } else if (mOldPassword.equals(mNewPasswordAging)) {
            ToastHelper.show(getActivity(), getString(R.string.change_password_same_tips));
            return false;
        }
        return true;
    }

    @OnClick(R.id.find_password)
    void findPassword() {
        // Opens the separate find-password flow without touching this form.
        Utils.startActivityByClass(getActivity(), FindPasswordFirstStepActivity.class);
    }

    private void getEditTextContent() {
        // Called before any check, so the three fields always hold the latest text when validation
        // and encryption run.
        mOldPassword = mFlOldPassword.getEditText().getText().toString();
        mNewPassword = mFlNewPassword.getEditText().getText().toString();
        mNewPasswordAging = mFlNewPasswordAging.getEditText().getText().toString();
    }

    @Override
    public void onFailDisplay() {
        // Returns the button to its idle state and unlocks the fields so the user can retry.
        setUpdateProgress();
        setUpdateViewStatus(true);
    }

    @Override
    public void onSuccessDisplay(DefaultModel defaultModel) {
        // Status 0 means success, the same convention the key listener uses.
        if (defaultModel != null && defaultModel.getMeta() != null && defaultModel.getMeta().getStatus() == 0) {
            LogUtil.d(TAG, "data--" + defaultModel.toJson());
            ToastHelper.show(getActivity(), getString(R.string.update_password_success));
            // Sends the plaintext new password under the "userPassword" extra, only to receivers
            // registered with this process's LocalBroadcastManager.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.rongyiguang.changepassword").putExtra("userPassword", mNewPasswordAging));
            getActivity().finish();
        } else {
            // Rejected replies reset and unlock the form. A server message is shown only when one
            // is present; otherwise the user gets no toast.
            setUpdateProgress();
            setUpdateViewStatus(true);
            if (defaultModel != null && defaultModel.getMeta() != null && StringHelper.isNotEmpty(defaultModel.getMeta().getMsg())) {
                LogUtil.d(TAG, "data--" + defaultModel.toJson());
                ToastHelper.show(getActivity(), defaultModel.getMeta().getMsg());
            }
        }
    }

    private void setUpdateProgress() {
        // Progress 0 is the button's normal state, and its completion text is set back to the
        // change label.
        mPbSave.setProgress(0);
        mPbSave.setCompleteText(getString(R.string.change));
    }

    private void setUpdateViewStatus(Boolean status) {
        // Locks or unlocks all three inputs and the button together, so there are no partial edits
        // while a request is pending.
        mFlOldPassword.setEnabled(status);
        mFlNewPassword.setEnabled(status);
        mFlNewPasswordAging.setEnabled(status);
        mPbSave.setEnabled(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChangePasswordController != null) {
            // Detaches this fragment as the change controller's listener once the fragment is
            // destroyed.
            mChangePasswordController.setUiDisplayListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
        // Starts analytics page timing under the fragment's name. onPause ends it under the same
        // name, so the two strings must stay identical.
        MobclickAgent.onPageStart("ChangePasswordFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "-->onPause");
        MobclickAgent.onPageEnd("ChangePasswordFragment");
    }
}
