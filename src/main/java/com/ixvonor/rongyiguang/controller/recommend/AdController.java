/*
 * Loads ads for the chosen city and the current session and passes the result to an optional
 * UiDisplayListener. loadData reads the city name, city id and session id from preferences on each
 * call. A city change therefore takes effect on the next load without rebuilding the controller.
 */
package com.ixvonor.rongyiguang.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.AdModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AdController {
    private UiDisplayListener<AdModel> uiDisplayListener;

    public AdController() {

    }

    public AdController(UiDisplayListener<AdModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<AdModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // City name defaults to 上海 and the session id to an empty string when unset; the city id
        // is read without a default.
        String cityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
        String cityId = SharedPreferencesHelper.getInstance().getString("chooseCityId");
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid", "");
        // Every request sends API_VERSION_V5_6 and the same literal 1 after the city id.
        AppApplication.getAppNewApiService().getAds(sessionId, AppApiContact.API_VERSION_V5_6, cityName,cityId,1,new HttpBaseCallBack<AdModel>() {
            @Override
            public void success(AdModel model, Response response) {
                super.success(model,response);
                if(uiDisplayListener != null){
                    uiDisplayListener.onSuccessDisplay(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(uiDisplayListener != null){
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
