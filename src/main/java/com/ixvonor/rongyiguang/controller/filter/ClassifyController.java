/*
 * Fetches the category data from the newer API service with the version constant API_VERSION_V5_1.
 * It hands the parsed ClassifyModel to an optional UiDisplayListener and reports a failure through
 * onFailDisplay without the error.
 */
package com.ixvonor.rongyiguang.controller.filter;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ClassifyModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 分类的控制
 *
 */
public class ClassifyController {
    /**
     * The callback reads this field when the response arrives, not when loadData runs. Setting or
     * clearing it in between changes who is notified, and null drops the result.
     */
    private UiDisplayListener<ClassifyModel> uiDisplayListener;

    public ClassifyController() {
    }

    public ClassifyController(UiDisplayListener<ClassifyModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ClassifyModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        AppApplication.getAppNewApiService().getClassify(AppApiContact.API_VERSION_V5_1, new HttpBaseCallBack<ClassifyModel>() {
            @Override
            public void success(ClassifyModel classifyModel, Response response) {
                super.success(classifyModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(classifyModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Unlike the success path, this does not go through the base callback's handler;
                // it only prints the stack trace before telling the listener.
                error.printStackTrace();
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
