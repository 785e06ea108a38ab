/*
 * Requests the city list with no parameters and no session argument, casts the callback result to
 * CityModel and forwards it to the UI listener, while failures go to onLoadFailed instead. refresh
 * only delegates to the inherited loadData.
 */
package com.ixvonor.rongyiguang.network.controller.other;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CityModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取城市选择网络请求
 */
public class CityPickController extends BaseHttpController<CityModel> {

    public CityPickController(UiDisplayListener<CityModel> listener) {
        super(listener);
    }

    @Override
    protected void fetchFromNetwork() {
        // The HttpBaseCallBack receives an untyped Object, so success casts it here. super.success
        // runs before the listener so the base callback's handling comes first, and a null
        // listener simply drops the result.
        AppApplication.getApiService().getCities(new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleSuccess((CityModel) o, response);
            }

            public void handleSuccess(CityModel t, Response response) {
                super.success(t, response);
                if (listener != null) {
                    listener.onDataLoaded(t);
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
    }

    public void refresh(){
        loadData();
    }
}
