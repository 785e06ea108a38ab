/*
 * Lets the user choose a new password, check it locally, fetch a public key from the server and
 * then submit the password with that key. The call to resetPassword validates the input, shows a
 * progress dialog and asks GetPublicKeyController for the key. The key listener saves the returned
 * rand code and calls submitNewPassword. The reset listener then either broadcasts a
 * change-password intent and finishes the activity, or shows the error and re-enables the inputs.
 * The newPassword field is filled by validateInput and read by the later steps, so validation must
 * come first.
 */
package com.ixvonor.rongyiguang.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.network.controller.account.ResetPasswordController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class ResetPasswordFragment extends BaseFragment {
    private String mPhoneNumber;
    private String sessionId;
    MaterialEditText mMetNewPassword;
    MaterialEditText mMetNewPasswordAging;
    Button mBtSetNewPassword;
    /**
     * Stays true unless the reset succeeds, and onDestroy checks it to decide whether to blank the
     * stored "jsessionid".
     */
    boolean clearSessionOnDestroy = true;

    /**
     * No request is made when validation fails, because validateInput has already shown the
     * matching toast.
     */
    void resetPassword() {
        if (validateInput()) {
            fetchPublicKey();
        }
    }

    private GetPublicKeyController publicKeyController;
    private ResetPasswordController resetPasswordController;
    private UiDisplayListener<PublicKeyModel> publicKeyListener = new UiDisplayListener<PublicKeyModel>() {
        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), getString(R.string.load_failed));
            ProgressDialogHelper.dismissCurrent();
        }
        @Override
        public void onDataLoaded(PublicKeyModel model) {
            onPublicKeyReceived(model);
        }
        // Proceeds only when status is 0 and publicKey is non-empty. It stores randCode under
        // "publicRandCode" before submitting, and the progress dialog stays open into the reset
        // request. Every other case dismisses the dialog and shows the load-failed toast.
        public void onPublicKeyReceived(PublicKeyModel model) {
            if (model != null && model.meta != null && model.meta.status == 0) {
                if (StringHelper.isNotEmpty(model.meta.publicKey)) {
                    mSharedPreferencesHelper.putString("publicRandCode", model.meta.randCode);
                    submitNewPassword(model.meta.publicKey);
                    return;
                }
            }
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), getString(R.string.load_failed));
        }
    };
    private UiDisplayListener<DefaultModel> resetPasswordListener = new UiDisplayListener<DefaultModel>() {
        @Override
        public void onLoadFailed() {
            ToastHelper.show(getActivity(), getString(R.string.load_failed));
            setInputsEnabled(true);
            ProgressDialogHelper.dismissCurrent();
        }
        @Override
        public void onDataLoaded(DefaultModel model) {
            onResetResult(model);
        }
        // On status 0 the session is kept, the broadcast is sent and the activity finishes. A
        // non-zero status with a message shows that message and re-enables the inputs.
        public void onResetResult(DefaultModel model) {
            ProgressDialogHelper.dismissCurrent();
            if (model != null && model.meta != null && model.meta.status == 0) {
                ToastHelper.show(getActivity(), getString(R.string.password_reset_success));
                clearSessionOnDestroy = false;
                Intent intent = new Intent("com.rongyiguang.changepassword");
                // The password is added to the intent only when a non-empty "bindPhoneNumber" is
                // stored.
                if(StringHelper.isNotEmpty(SharedPreferencesHelper.getInstance().getString("bindPhoneNumber"))) {
                    intent.putExtra("userPassword", newPassword);
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                getActivity().finish();
            } else if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)) {
                ToastHelper.show(getActivity(), model.meta.msg);
                setInputsEnabled(true);
            }
        }
    };

    /**
     * The values are stored with putSerializable and read back with getString in onCreate.
     * "authCode" is stored but onCreate does not read it.
     */
    public static ResetPasswordFragment newInstance(String phone, String authCode, String sessionId) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable("phone", phone);
        args.putSerializable("authCode", authCode);
        args.putSerializable("sessionId", sessionId);
        fragment.setArguments(args);

        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mPhoneNumber and sessionId stay null.
        if (getArguments() != null) {
            mPhoneNumber = getArguments().getString("phone");
            sessionId = getArguments().getString("sessionId");
            LogUtils.d(TAG, "mPhoneNumber -- " + mPhoneNumber);
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resetpwd;
    }

    /**
     * The dialog is shown before the request and dismissed later by the listeners. The controller
     * is created once with publicKeyListener and reused on each later attempt.
     */
    private void fetchPublicKey() {
        ProgressDialogHelper.showDefault(getActivity());
        if (publicKeyController == null) {
            publicKeyController = new GetPublicKeyController(publicKeyListener);
        }
        // sessionId, not the phone number, is what is passed here.
        publicKeyController.setPhone(sessionId);
    }

    /**
     * Set from the second field by validateInput, then sent by submitNewPassword and put into the
     * success broadcast.
     */
    String newPassword;
    final void submitNewPassword(String publicKey) {
        if (resetPasswordController == null) {
            resetPasswordController = new ResetPasswordController(resetPasswordListener);
        }
        // Inputs are disabled while the request runs, and the reset listener's failure paths turn
        // them back on.
        setInputsEnabled(false);
        resetPasswordController.resetPassword(this.mPhoneNumber, newPassword, publicKey);
    }

    /**
     * Checks run in order and only the first failing check shows its toast. For example,
     * "abc12345" typed twice is 8 characters long, matches and passes. The length check reads only
     * the first entry, but the equality check makes it hold for both.
     */
    public boolean validateInput() {
        boolean valid = false;
        String firstPassword = StringHelper.getText(mMetNewPassword);
        newPassword = StringHelper.getText(mMetNewPasswordAging);

        if (StringHelper.isEmpty(firstPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.please_type_password));
        } else if (StringHelper.isEmpty(newPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.please_type_password));
        } else if (firstPassword.length() < 8) {
            ToastHelper.show(getActivity(), getString(R.string.password_verify_need_eight));
        } else if (!firstPassword.equals(newPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_verify_not_same));
        } else if ( (newPassword.getBytes()).length !=  newPassword.length()) {
            ToastHelper.show(getActivity(), getString(R.string.password_verify_need_byte));
        } else if (StringHelper.isNotEmpty(firstPassword)
                && Utils.isInvalidInput(firstPassword)) {
            ToastHelper.show(getActivity(), R.string.productcontroller_invalid_password_format);
        } else {
            valid = true;
        }
        return valid;
    }

    final void setInputsEnabled(Boolean enabled) {
        this.mBtSetNewPassword.setEnabled(enabled);
        this.mMetNewPassword.setEnabled(enabled);
        this.mMetNewPasswordAging.setEnabled(enabled);
    }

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
        super.onDestroy();
        // Clears the listeners on both controllers so responses that arrive later are not
        // delivered to this fragment.
        if (resetPasswordController != null) {
            resetPasswordController.setListener(null);
        }
        if (publicKeyController != null) {
            publicKeyController.setListener(null);
        }
        // After a successful reset the flag is false, so the session id is kept.
        if (clearSessionOnDestroy) {
            mSharedPreferencesHelper.putString("jsessionid", "");
        }
    }
}
