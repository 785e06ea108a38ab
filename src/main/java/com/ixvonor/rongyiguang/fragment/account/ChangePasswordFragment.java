/*
 * Lets the user change their password through two network round trips. submit copies the three
 * inputs, validates them locally, then shows a progress dialog and asks GetPublicKeyController for
 * a key. publicKeyListener passes that key to changePassword, which locks the form and sends the
 * passwords with the key. changePasswordListener then finishes the activity or unlocks the form.
 * Both controllers are created on first use, reused on later submits, and detached from their
 * listeners in onDestroy.
 */
package com.ixvonor.rongyiguang.fragment.account;

import android.os.Bundle;
import android.widget.Button;

import com.ixvonor.rongyiguang.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixvonor.rongyiguang.base.BaseFragment;
import com.ixvonor.rongyiguang.model.ChangePasswordModel;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.account.ChangePasswordController;
import com.ixvonor.rongyiguang.network.controller.account.GetPublicKeyController;
import com.ixvonor.rongyiguang.ui.FindPasswordFirstStepActivity;
import com.ixvonor.rongyiguang.utils.ProgressDialogHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;
import com.ixvonor.rongyiguang.utils.ToastHelper;
import com.ixvonor.rongyiguang.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class ChangePasswordFragment extends BaseFragment {

    // Views are bound by ChangePasswordFragment$$ViewInjector.
    MaterialEditText oldPasswordInput;
    MaterialEditText newPasswordInput;
    MaterialEditText confirmPasswordInput;
    Button saveButton;
    private GetPublicKeyController publicKeyController;
    private ChangePasswordController changePasswordController;

    /**
     * Package-private because the change-password listener stores it after a successful change.
     */
    String confirmPassword;
    private String oldPassword;
    private String newPassword;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    /**
     * Both listeners are built in field initializers, so they already exist when a controller is
     * first created with them.
     */
    private UiDisplayListener<PublicKeyModel> publicKeyListener = new ChangePasswordFragment$1(this);
    private UiDisplayListener<ChangePasswordModel> changePasswordListener = new ChangePasswordFragment$2(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangePasswordFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangePasswordFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    void submit() {
        // Must run before validation, because validateInput checks the copied strings, not the
        // views.
        readInputs();
        if (validateInput()) {
            requestPublicKey();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with one toast. All three inputs
     * must be non-empty, and the new password must have at least 7 characters (6 fails, 7 passes).
     * The confirmation must equal it, it must differ from the old password, and
     * Utils.isInvalidInput must accept it.
     */
    public boolean validateInput() {

        if (StringHelper.isEmpty(oldPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_input_empty));
            return false;
        }

        if (StringHelper.isEmpty(newPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_input_empty));
            return false;
        }

        if (StringHelper.isEmpty(confirmPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_input_empty));
            return false;
        }

        if (newPassword.length() < 7) {
            ToastHelper.show(getActivity(), getString(R.string.new_password_too_short));
            return false;

        }

        if (!confirmPassword.equals(newPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.password_not_same));
            return false;
        }

        // Comparing against confirmPassword is the same as comparing against newPassword, since
        // the previous check forced the two to be equal.
        if (oldPassword.equals(confirmPassword)) {
            ToastHelper.show(getActivity(), getString(R.string.new_password_same_as_old));
            return false;
        }

        if (StringHelper.isNotEmpty(newPassword) && Utils.isInvalidInput(newPassword)){
            ToastHelper.show(getActivity(), R.string.password_invalid_chars);
            return false;
        }

        return true;
    }

    private void requestPublicKey() {
        // The dialog stays up across both requests. changePasswordListener closes it, or
        // publicKeyListener does on failure.
        ProgressDialogHelper.showDefault(getActivity());
        if (publicKeyController == null) {
            publicKeyController = new GetPublicKeyController(publicKeyListener);
        }
        // The value passed comes from the stored "jsessionid" preference, not from any input
        // field.
        publicKeyController.setPhone(SharedPreferencesHelper.getInstance().getString("jsessionid"));
    }

    /**
     * Called from publicKeyListener once a usable key arrives. Any exception is caught and
     * printed, so it never reaches the listener.
     */
    final void changePassword(String publicKey){
        try {
            if (changePasswordController == null) {
                changePasswordController = new ChangePasswordController(changePasswordListener);
            }
            setInputsEnabled(false);
            // Argument order is new password (confirmPassword), old password, then the key.
            changePasswordController.changePassword(confirmPassword, oldPassword, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openFindPassword() {
        Utils.startActivityByClass(getActivity(), FindPasswordFirstStepActivity.class);
    }

    private void readInputs() {
        oldPassword = oldPasswordInput.getText().toString();
        newPassword = newPasswordInput.getText().toString();
        confirmPassword = confirmPasswordInput.getText().toString();
    }

    /**
     * Package-private so the result listener can lock or unlock all four views together. It
     * dereferences the bound views, so call it only while they are bound.
     */
    final void setInputsEnabled(Boolean enabled){
        oldPasswordInput.setEnabled(enabled);
        newPasswordInput.setEnabled(enabled);
        confirmPasswordInput.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each controller that was created gets null in place of the listener that references this
        // fragment.
        if (changePasswordController != null) {
            changePasswordController.setListener(null);
        }
        if (publicKeyController != null) {
            publicKeyController.setListener(null);
        }
    }
}
