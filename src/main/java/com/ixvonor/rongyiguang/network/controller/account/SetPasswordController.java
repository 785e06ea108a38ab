/*
 * Sets a password for the session returned by getJsessionId. It encrypts the password with the
 * given RSA public key and sends the ciphertext, the session id and the base controller's public
 * random code to setUserPwd. setPassword stores the password and key and then calls loadData, and
 * fetchFromNetwork works only from those fields. An empty password or key skips the request. An
 * exception during encryption or call setup, or a network error, ends in onLoadFailed; on success
 * the DefaultModel is passed to onDataLoaded.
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

public class SetPasswordController extends BaseHttpController<DefaultModel> {

    private String password;
    private String publicKey;

    public SetPasswordController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    public void setPassword(String password, String publicKey) {
        this.password = password;
        this.publicKey = publicKey;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(password) && StringHelper.isNotEmpty(publicKey)) {
            try {
                // Same encoding as the reset flow: the default-charset bytes of the password are
                // encrypted, and only the resulting ciphertext is sent.
                byte[] encPassword = RsaHelper.encryptByPublicKey(password.getBytes(), publicKey);
                // Unlike the reset request, this call carries the session id instead of a phone
                // number, so it applies to whichever account that session belongs to.
                AppApplication.getApiService().setUserPwd(getJsessionId(), getPublicRandCode(), createJsonBodyFromBytes(encPassword), new HttpBaseCallBack<DefaultModel>() {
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
                // Covers exceptions from RsaHelper and from setting up the call, so the listener
                // always hears back when one is attached.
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
