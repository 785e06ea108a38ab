/*
 * Requests the app list from the new API service, passing the fixed argument "2". It forwards the
 * parsed model, or a failure signal, to an optional UiDisplayListener. The listener can come from
 * the constructor or from the setter. With no listener, a result is dropped after the base
 * callback has handled it.
 */
package com.ixvonor.rongyiguang.controller;

import android.content.Context;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.AppDownloadModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppDownloadController {
    public UiDisplayListener<AppDownloadModel> uiDisplayListener;
    public Context context;

    public AppDownloadController() {

    }

    public AppDownloadController(Context context, UiDisplayListener<AppDownloadModel> uiDisplayListener) {
        this.context = context;
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<AppDownloadModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // The base callback runs first for each outcome. The listener field is read only when the
        // response arrives, so a listener set after loadData was called still receives the result.
        AppApplication.getAppNewApiService().getAppList("2", new HttpBaseCallBack<AppDownloadModel>() {
            @Override
            public void success(AppDownloadModel model, Response response) {
                super.success(model, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }

        });
    }
}
