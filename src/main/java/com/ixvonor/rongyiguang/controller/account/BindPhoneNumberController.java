/*
 * Binds a phone number to the current account by sending it with an auth code and the session id,
 * then forwards the reply or a failure to a UiDisplayListener. The session id is captured once in
 * the constructor. Each loadData call issues one asynchronous request and keeps no state between
 * calls.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BindPhoneNumberController {
    /**
     * Public, so it may be set directly or through the setter; null silences both callbacks.
     */
    public UiDisplayListener<DefaultModel> uiDisplayListener;
    private String sessionId;

    public BindPhoneNumberController() {
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    /**
     * Both constructors read the session id. The id is read once, so a later login is not
     * picked up.
     */
    public BindPhoneNumberController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData(String phoneNum, String authCode) {
        // phoneNum and authCode are passed through here without any checks.
        AppApplication.getAppNewApiService().bindingPhoneNumber(sessionId, phoneNum, authCode, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(defaultModel);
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
