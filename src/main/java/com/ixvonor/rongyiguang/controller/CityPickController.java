/*
 * Fetches the city list from the new API service and passes the resulting model to an optional
 * listener, or tells it the request failed. The listener field is read when the response arrives,
 * so a listener set through the setter after loadData still gets the result.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.CityModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 选择城市controller
 */
public class CityPickController {
    private UiDisplayListener<CityModel> uiDisplayListener;

    public CityPickController() {
    }

    public CityPickController(UiDisplayListener<CityModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<CityModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        AppApplication.getAppNewApiService().getCities(new HttpBaseCallBack<CityModel>() {
            @Override
            public void success(CityModel cityModel, Response response) {
                super.success(cityModel, response);
                // A null listener means the result is dropped after the base callback has run.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(cityModel);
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
