/*
 * Sends a third-party login to the app's login API, using an open id, nickname, avatar and
 * channel, and relays the parsed AccountModel to a UI listener. The listener can be passed in or
 * set later. It is read only when the response arrives, so one attached after onLoad but before
 * the reply still receives it. The request carries no session id.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.AccountModel;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ThirdPartyLoginController {

    public UiDisplayListener<AccountModel> uiDisplayListener;
    /**
     * Reused across calls. Each onLoad overwrites the same four keys, so no value from an earlier
     * login survives into the next request.
     */
    private java.util.HashMap<String, String> mParams;

    public ThirdPartyLoginController(UiDisplayListener<AccountModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
        mParams = new HashMap<String, String>();
    }

    public ThirdPartyLoginController() {
        mParams = new HashMap<String, String>();
    }

    public void setUiDisplayListener(UiDisplayListener<AccountModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void onLoad(String openId, String nickname, String headImg, String channel) {
        mParams.put("openId", openId);
        mParams.put("nickname", nickname);
        mParams.put("headImg", headImg);
        mParams.put("channel", channel);
        AppApplication.getAppNewApiService().onLogin(mParams, new HttpBaseCallBack<AccountModel>() {
            @Override
            public void success(AccountModel accountModel, Response response) {
                super.success(accountModel, response);
                // With a null listener the response goes unreported, although the base callback
                // has already run.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(accountModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
