/*
 * Screen that sets a password in two network steps. A confirm click runs submitPassword, which
 * checks the trimmed input and, if it passes, shows a progress dialog and asks for a public key.
 * handlePublicKey then stores the random code and sends the password with that key.
 * handleSetPasswordResult closes the dialog and, on success, broadcasts and finishes the activity.
 * The password field is written during validation and read only when the key arrives, so it
 * carries the input across the first callback.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.log.LogUtils;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.network.controller.account.SetPasswordController;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class ThirdPartyLoginSetPasswordFragment extends BaseFragment {
    /**
     * Holds the password input; the view injector sets it, and its reset clears it.
     */
    MaterialEditText userNameInput;
    private GetPublicKeyController publicKeyController;
    private SetPasswordController setPasswordController;

    /**
     * Trimmed input from the last validation; it is updated even when validation fails.
     */
    private String password;


    private UiDisplayListener<PublicKeyModel> publicKeyListener = new ThirdPartyLoginSetPasswordFragment$1(this);

    private UiDisplayListener<DefaultModel> setPasswordListener = new ThirdPartyLoginSetPasswordFragment$2(this);

    public static ThirdPartyLoginSetPasswordFragment create() {
        return new ThirdPartyLoginSetPasswordFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ThirdPartyLoginSetPasswordFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ThirdPartyLoginSetPasswordFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_party_login_setpassword;
    }

    void submitPassword() {
        if (validateInput()) {
            requestPublicKey();
        }
    }

    private boolean validateInput() {
        boolean value = true;
        // Example: input '  abcdefg ' trims to 7 characters and is rejected as too short, while
        // 'abcdefgh' passes with exactly 8.
        password = userNameInput.getText().toString().trim();
        // The emptiness check is made on the input view, not on the trimmed string.
        if (StringHelper.isEmpty(userNameInput)) {
            ToastHelper.show(getActivity(), getString(R.string.set_password_empty));
            value = false;
        } else if (password.length() < 8) {
            ToastHelper.show(getActivity(), getString(R.string.new_password_too_short));
            value = false;
        }
        return value;
    }

    /**
     * The progress dialog opened here is dismissed by a failed or unusable public key, the
     * set-password result or its failure callback. Each controller is created once and reused on
     * later submits.
     */
    private void requestPublicKey() {
        ProgressDialogHelper.showDefault(getActivity());
        if (publicKeyController == null) {
            publicKeyController = new GetPublicKeyController(publicKeyListener);
        }
        // Passes the stored jsessionid preference to the controller; the answer comes back through
        // publicKeyListener.
        publicKeyController.setPhone(mSharedPreferencesHelper.getString("jsessionid"));
    }

    final void requestSetPassword(String publicKey) {
        if (setPasswordController == null) {
            setPasswordController = new SetPasswordController(setPasswordListener);
        }
        // Uses the password kept by the latest validateInput call, paired with the key just
        // received.
        setPasswordController.setPassword(password, publicKey);
    }


    // Keeps the random code and sends the password once a valid public key has arrived.
    void handlePublicKey(PublicKeyModel model) {
        // All conditions must hold. A missing jsessionid fails this step even though it is not
        // stored here.
        if (model != null && model.meta != null && model.meta.status == 0 && StringHelper.isNotEmpty(model.meta.publicKey) && StringHelper.isNotEmpty(model.meta.jsessionid)) {
            mSharedPreferencesHelper.putString("publicRandCode", model.meta.randCode);
            requestSetPassword(model.meta.publicKey);
            LogUtils.d(TAG, "sessionId");
        } else {
            ProgressDialogHelper.dismissCurrent();
            ToastHelper.show(getActivity(), R.string.request_failed_default);
        }
    }

    void handleSetPasswordResult(DefaultModel model) {
        // The dialog is closed first, so every outcome, including a null model, ends it.
        ProgressDialogHelper.dismissCurrent();
        if (model != null && model.meta != null && model.meta.status == 0) {
            ToastHelper.show(getActivity(), getString(R.string.set_password_success));
            // The local broadcast reaches receivers in this process before the activity closes.
            Intent intent = new Intent("com.rongyiguang.setPassword");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            getActivity().finish();
        } else if (model != null && model.meta != null && StringHelper.isNotEmpty(model.meta.msg)) {
            ToastHelper.show(getActivity(), model.meta.msg);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listeners drops the controllers' links to listeners that reference this
        // fragment once it is destroyed.
        if (publicKeyController != null) {
            publicKeyController.setListener(null);
        }
        if (setPasswordController != null) {
            setPasswordController.setListener(null);
        }
    }
}
