/*
 * Requests a login verification code for a phone number and passes the returned VerifyCodeModel to
 * the listener. requestAuthCode records the phone and type in fields and then calls loadData, and
 * fetchFromNetwork works only from those fields. A phone that StringHelper reports empty fails at
 * once through onLoadFailed without a request, and network errors take the same path.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 登录获取验证码
 */
public class LoginGetAuthCodeController extends BaseHttpController<VerifyCodeModel> {
    private String phone;
    /**
     * Sent to getLoginCode unchanged; this class puts no range or check on it.
     */
    private int mType;

    public LoginGetAuthCodeController(UiDisplayListener<VerifyCodeModel> listener) {
        super(listener);
    }

    public void requestAuthCode(String phone, int type) {
        this.phone = phone;
        this.mType = type;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(phone)) {
            // Both callbacks run the HttpBaseCallBack version first and notify the listener only
            // if one is set, so with a null listener the result is dropped.
            AppApplication.getApiService().getLoginCode(phone, mType, new HttpBaseCallBack<VerifyCodeModel>() {
                @Override
                public void success(VerifyCodeModel verifyCodeModel, Response response) {
                    super.success(verifyCodeModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(verifyCodeModel);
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
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
