/*
 * Logs a user in with phone and password. setLoginParam stores the parameters and calls loadData.
 * fetchFromNetwork encrypts the password with the RSA public key carried in the parameters, then
 * sends it together with the phone, a fresh random string, the stored uuid, and the push channel
 * and IP details. AccountControllerCallback forwards the reply to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.AppLoginParam;
import com.ixvonor.rongyiguang.utils.RandomHelper;
import com.ixvonor.rongyiguang.utils.RsaHelper;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

public class AccountController extends BaseHttpController<AccountModel> {

    private AppLoginParam loginParam;
    public AccountController(UiDisplayListener<AccountModel> listener) {
        super(listener);
    }

    /**
     * The parameters are stored before loadData so that fetchFromNetwork can read them.
     */
    public void setLoginParam(AppLoginParam loginParam) {
        this.loginParam = loginParam;
        loadData();
    }
    @Override
    protected void fetchFromNetwork() {

        // If the parameter object is missing, or anything throws while encrypting or building the
        // call (including a null password), nothing is sent and the listener gets onLoadFailed.
        if (loginParam != null) {
            try {
                byte[] encryptResult = RsaHelper.encryptByPublicKey(loginParam.password.getBytes(), loginParam.publicKey);
                String publicRandCode = RandomHelper.getRandomString();
                String uuid = SharedPreferencesHelper.getInstance().getString("uuid");

                AppApplication.getApiService().onAppLogin(loginParam.phone, publicRandCode, uuid, getPublicRandCode(), loginParam.pushChanelId, loginParam.lastSignInIp, createJsonBodyFromBytes(encryptResult), new AccountControllerCallback(AccountController.this));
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
