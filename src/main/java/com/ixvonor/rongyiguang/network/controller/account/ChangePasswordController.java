/*
 * Changes the signed-in user's password. changePassword stores the old password, the new password
 * and the RSA public key, then calls loadData. fetchFromNetwork encrypts both passwords as one
 * block and sends it with the session id. ChangePasswordControllerCallback returns the reply to
 * the listener.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ChangePasswordModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class ChangePasswordController extends BaseHttpController<ChangePasswordModel> {

    private String newPassword;
    private String oldPassword;
    private String publicKey;

    public ChangePasswordController(UiDisplayListener<ChangePasswordModel> listener) {
        super(listener);
    }

    public void changePassword(String newPassword, String oldPassword, String publicKey) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.publicKey = publicKey;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // If any of the three values is empty, or if encryption throws, nothing is sent and the
        // listener gets onLoadFailed.
        if (StringHelper.isNotEmpty(newPassword) && StringHelper.isNotEmpty(oldPassword) && StringHelper.isNotEmpty(publicKey)) {

            try {
                // The passwords travel as one string, old password first. The old password's
                // length is sent in clear and marks where it ends: old "abc12" and new "xyz789"
                // give "abc12xyz789" and "5". The length counts Java chars, not encoded bytes.
                String oldPwdNewPwd = oldPassword + newPassword;
                String oldPwdLength = String.valueOf(oldPassword.length());
                byte[] encryptResult = RsaHelper.encryptByPublicKey(oldPwdNewPwd.getBytes(), publicKey);

                AppApplication.getApiService().changeUserPwd(getJsessionId(), oldPwdLength, getPublicRandCode(), createJsonBodyFromBytes(encryptResult), new ChangePasswordControllerCallback(ChangePasswordController.this));

            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

}
