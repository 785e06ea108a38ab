/*
 * Requests a verification code for a phone number and a type value, then reports the parsed
 * VerifyCodeModel or a failure to the UI listener. requestAuthCode stores its arguments and calls
 * loadData. fetchFromNetwork reads those fields to make the API call and answers through an
 * anonymous HttpBaseCallBack.
 */
package com.ixvonor.rongyiguang.network.controller.register;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 注册--获取验证码
 */
public class RegisterGetAuthCodeController extends BaseHttpController<VerifyCodeModel> {
    private String phone;
    private int mType;

    public RegisterGetAuthCodeController(UiDisplayListener<VerifyCodeModel> listener) {
        super(listener);
    }


    /**
     * The fields are assigned before loadData because fetchFromNetwork takes no arguments and
     * reads phone and mType from them; a later call overwrites both.
     */
    public void requestAuthCode(String phone, int type) {
        this.phone = phone;
        this.mType = type;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A phone that fails StringHelper.isNotEmpty skips the request, and the listener gets
        // onLoadFailed at once.
        if (StringHelper.isNotEmpty(phone)) {
            AppApplication.getApiService().getRegisterAuthCode(phone, mType, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    // The response body arrives as Object and is cast to VerifyCodeModel before
                    // the base callback and the listener see it.
                    this.handleSuccess((VerifyCodeModel) o, response);
                }

                public void handleSuccess(VerifyCodeModel verifyCodeModel, Response response) {
                    // The base success handling runs first, and only then does the listener
                    // receive the model.
                    super.success(verifyCodeModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(verifyCodeModel);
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
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

    }
}
