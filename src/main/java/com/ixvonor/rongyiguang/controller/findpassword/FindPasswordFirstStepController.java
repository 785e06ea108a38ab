/*
 * Handles the first step of password recovery. It sends a phone number, together with the stored
 * session id, to the newer API service to request a verification code, then reports the
 * VerifyCodeModel or a failure to an optional UiDisplayListener.
 */
package com.ixvonor.rongyiguang.controller.findpassword;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 找回密码第一步处理
 *
 */
public class FindPasswordFirstStepController {
    private UiDisplayListener<VerifyCodeModel> mUiDisplayListener;
    /**
     * Read once from the "jsessionid" preference in the constructor, so a session id stored later
     * is not seen by this instance.
     */
    private String sessionId;

    public FindPasswordFirstStepController(UiDisplayListener<VerifyCodeModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
        sessionId  = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<VerifyCodeModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    /**
     * 发送手机号让服务器检查
     *
     */
    public void sendPhoneNumber2Check(String phoneNumber) {
        //添加需要的query
        AppApplication.getAppNewApiService().getFindPwdAuthCode(sessionId, phoneNumber,
                new HttpBaseCallBack<VerifyCodeModel>() {
                    @Override
                    public void success(VerifyCodeModel verifyCodeModel, Response response) {
                        super.success(verifyCodeModel, response);
                        // The listener field is read when the response arrives, so one replaced or
                        // cleared after the request decides who, if anyone, is told.
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onSuccessDisplay(verifyCodeModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The base callback handles the error first, and the UI is then told of
                        // the failure without any detail.
                        super.failure(error);
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onFailDisplay();
                        }
                    }
                });
    }
}
