/*
 * Handles the second step of password recovery. It posts the phone number and the entered code,
 * with the session id captured at construction, for the server to check, then passes the
 * DefaultModel or a failure to an optional UiDisplayListener.
 */
package com.ixvonor.rongyiguang.controller.findpassword;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 找回密码第二步处理
 */
public class FindPasswordSecondStepController {
    private UiDisplayListener<DefaultModel> mUiDisplayListener;
    /**
     * One map is kept for the controller's lifetime. Each onLoadData call overwrites its "phone"
     * and "verifyCode" entries instead of building a new map.
     */
    private HashMap<String,String> mParams = new HashMap<>();
    private String sessionId;

    public FindPasswordSecondStepController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
        // The session id is fixed here, so picking up a later stored value needs a new controller.
        sessionId  = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void onLoadData(String phone,String authCode){
        mParams.put("phone",phone);
        mParams.put("verifyCode",authCode);
        AppApplication.getAppNewApiService().checkAuthCode(sessionId,mParams,new HttpBaseCallBack<DefaultModel>(){
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                // Null-checked because the setter can clear the listener before the response
                // arrives.
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onSuccessDisplay(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
