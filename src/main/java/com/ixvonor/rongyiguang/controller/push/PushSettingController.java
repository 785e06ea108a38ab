/*
 * Fetches push settings for the stored location city and hands them to an optional
 * UiDisplayListener. loadData is the only request and can be repeated; the city is re-read on each
 * call.
 */
package com.ixvonor.rongyiguang.controller.push;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.PushSettingModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PushSettingController {

    private UiDisplayListener<PushSettingModel> uiDisplayListener;

    public PushSettingController() {

    }

    public PushSettingController(UiDisplayListener<PushSettingModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<PushSettingModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // Falls back to 上海 when no location city is stored, so the request always carries a city
        // name. The second argument is sent as an empty string.
        String cityName = SharedPreferencesHelper.getInstance().getString("locationCity", "上海");
        AppApplication.getAppNewApiService().getPushSettings(cityName,"",new HttpBaseCallBack<PushSettingModel>() {
            @Override
            public void success(PushSettingModel model, Response response) {
                super.success(model, response);
                if(uiDisplayListener != null){
                    uiDisplayListener.onSuccessDisplay(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                // The listener is looked up only when the callback runs, after the base callback's
                // own failure handling has finished.
                if(uiDisplayListener != null){
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
