package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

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
     * Both fields are URL-decoded before sending: '+' becomes a space and %XX sequences become
     * characters. A stray '%' makes decode throw IllegalArgumentException, which this catch does
     * not handle.
     */
    public void submitIntelligence(String contact, String content) {
        String contentStr = content;
        String contactStr = contact;
        try {
            contentStr = URLDecoder.decode(content, "UTF-8");
            contactStr = URLDecoder.decode(contact, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is read on each call, so the most recently stored session is used.
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().submitIntelligence(sessionId,contactStr, contentStr, new HttpBaseCallBack<DefaultModel>() {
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
