/*
 * Submits a contact and free-text content together with the stored session id, and reports the
 * server's reply or a failure to a UiDisplayListener of BaseModel. The reply is parsed as a
 * DefaultModel and passed on as a BaseModel, which the listener call requires DefaultModel to be
 * assignable to.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SubmitIntelligenceController {
    private UiDisplayListener<BaseModel> uiDisplayListener;

    public SubmitIntelligenceController() {
    }

    public SubmitIntelligenceController(UiDisplayListener<BaseModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<BaseModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * Both fields are sent as typed; the request's query encoding carries them.
     */
    public void submitIntelligence(String contact, String content) {
        // The session id is read on every submit rather than cached at construction, so a session
        // stored after this controller was built is used.
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().submitIntelligence(sessionId,contact, content, new HttpBaseCallBack<DefaultModel>() {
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
