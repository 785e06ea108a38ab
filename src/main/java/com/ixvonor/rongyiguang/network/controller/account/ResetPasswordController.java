/*
 * Resets a user's password by phone number. The new password is RSA-encrypted with a
 * caller-supplied public key and sent to resetUserPwd together with the phone and the base
 * controller's public random code. resetPassword stores all three inputs before loadData, and
 * fetchFromNetwork requires every one of them to be non-empty. No session id is sent here, unlike
 * the set-password request. Every failure path, whether missing input, an exception or a network
 * error, ends in the listener's onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ResetPasswordController extends BaseHttpController<DefaultModel> {

    private String phone;
    private String password;
    /**
     * Key text handed straight to RsaHelper.encryptByPublicKey; this class does not parse or check
     * its format.
     */
    private String publicKey;

    public ResetPasswordController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    public void resetPassword(String phone, String password, String publicKey) {
        this.phone = phone;
        this.password = password;
        this.publicKey = publicKey;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(phone) && StringHelper.isNotEmpty(password) && StringHelper.isNotEmpty(publicKey)) {
            try {
                // getBytes with no argument encodes the password in the platform default charset
                // before encryption.
                byte[] encPassword = RsaHelper.encryptByPublicKey(password.getBytes(), publicKey);
                // Only the ciphertext bytes go into the JSON body, built by
                // createJsonBodyFromBytes; the plain password is never sent.
                AppApplication.getApiService().resetUserPwd(phone, getPublicRandCode(), createJsonBodyFromBytes(encPassword), new HttpBaseCallBack<DefaultModel>() {
                    @Override
                    public void success(DefaultModel defaultModel, Response response) {
                        super.success(defaultModel, response);
                        if (listener != null) {
                            listener.onDataLoaded(defaultModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches anything thrown while encrypting or while starting the call and reports
                // it to the listener as an ordinary load failure.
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
