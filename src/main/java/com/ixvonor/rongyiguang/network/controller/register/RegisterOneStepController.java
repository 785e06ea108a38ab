/*
 * Registers a new account from a RegisterAccountParam, sending the password only as RSA ciphertext
 * made with the public key carried in the param. startRegister stores the param and calls
 * loadData. fetchFromNetwork encrypts the password and builds the request with a fresh random key
 * and the base class's public random code. It then reports the NewUserInfoModel or a failure to
 * the listener.
 */
package com.ixvonor.rongyiguang.network.controller.register;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.NewUserInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RegisterAccountParam;
import com.ixvonor.rongyiguang.utils.RandomHelper;
import com.ixvonor.rongyiguang.utils.RsaHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 注册账号，密码经RSA公钥加密后提交
 */
public class RegisterOneStepController extends BaseHttpController<NewUserInfoModel> {

    private RegisterAccountParam accountParam;

    public RegisterOneStepController(UiDisplayListener<NewUserInfoModel> listener) {
        super(listener);
    }


    /**
     * The param is kept in a field because fetchFromNetwork reads it later; a second call replaces
     * it.
     */
    public void startRegister(RegisterAccountParam accountParam) {
        this.accountParam = accountParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (accountParam != null) {
            try {
                // A new random key is made on every attempt and sent with the request alongside
                // the encrypted password.
                String randomKey = RandomHelper.getRandomString();
               // getBytes() with no charset uses the platform default encoding, so the encrypted
               // bytes depend on it. A null password or an unusable key throws here and ends in
               // the catch below.
               byte[] encPass= RsaHelper.encryptByPublicKey(accountParam.password.getBytes(),accountParam.publicKey);
                AppApplication.getApiService().registerAccount(accountParam.dev_uuid, accountParam.phone,
                        accountParam.authCode, randomKey,
                        accountParam.name, getPublicRandCode(), accountParam.shareCode,accountParam.pushChanelId,
                        createJsonBodyFromBytes(encPass),
                        new HttpBaseCallBack() {
                            @Override
                            public void success(Object o, Response response) {
                                handleSuccess((NewUserInfoModel) o, response);
                            }

                            public void handleSuccess(NewUserInfoModel userInfoModel, Response response) {
                                super.success(userInfoModel, response);
                                if (listener != null) {
                                    listener.onDataLoaded(userInfoModel);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                super.failure(error);
                                if (listener != null) {
                                    listener.onLoadFailed();
                                }
                            }
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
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
