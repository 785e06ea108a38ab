/*
 * Requests a verification code for binding the given phone number, sending it with the session id.
 * The VerifyCodeModel or a failure is forwarded to a UiDisplayListener. The session id is cached
 * at construction, so it reflects the login state at that moment. Each loadData call starts one
 * independent request.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetAuthCode4BindPhoneController {
    private UiDisplayListener<VerifyCodeModel> uiDisplayListener;
    private String sessionId;

    public GetAuthCode4BindPhoneController() {
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    /**
     * Both constructors read the session id. The id is read once at construction.
     */
    public GetAuthCode4BindPhoneController(UiDisplayListener<VerifyCodeModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<VerifyCodeModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData(String phoneNum) {
        // A repeated call sends another request; nothing in this class limits how often codes are
        // requested.
        AppApplication.getAppNewApiService().getBindPhoneAuthCode(sessionId, phoneNum, new HttpBaseCallBack<VerifyCodeModel>() {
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
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
