/*
 * Requests a registration SMS verification code for a phone number through the application's new
 * API service and hands the asynchronous result to a UI listener. The listener can be given at
 * construction or replaced later. When it is null, the result goes only through HttpBaseCallBack's
 * own handling and nothing reaches the UI.
 */
package com.ixvonor.rongyiguang.controller.register;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 注册 获取短信验证码
 */
public class RegisterGetAuthCodeController {
    private UiDisplayListener<VerifyCodeModel> uiDisplayListener;

    public void setUiDisplayListener(UiDisplayListener<VerifyCodeModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public RegisterGetAuthCodeController(UiDisplayListener<VerifyCodeModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * 获取注册验证码
     */
    public void onGetAuthCode(String phone) {
        // The call returns at once and the outcome arrives later in this callback. Each branch
        // runs the base callback's shared handling first and only then notifies the listener.
        AppApplication.getAppNewApiService().getRegisterAuthCode(phone, new HttpBaseCallBack<VerifyCodeModel>() {
            @Override
            public void success(VerifyCodeModel verifyCodeModel, Response response) {
                super.success(verifyCodeModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(verifyCodeModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                // The listener learns only that the request failed; the RetrofitError is not
                // passed on.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
