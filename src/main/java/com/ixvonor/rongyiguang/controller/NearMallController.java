/*
 * Queries the malls nearest the device location in the chosen city and forwards the response
 * model, or a failure, to an optional listener. loadData builds a new parameter map on every call,
 * so changes to location or city between calls are picked up.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

/*商城*/
public class NearMallController {
    private UiDisplayListener<ShopMallModel> uiDisplayListener;

    public NearMallController() {

    }

    public NearMallController(UiDisplayListener<ShopMallModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ShopMallModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // makeParams runs at call time, not at construction, so each request carries the current
        // coordinates.
        AppApplication.getAppApiService().getNearMalls(makeParams(), new HttpBaseCallBack<ShopMallModel>() {
            @Override
            public void success(ShopMallModel model, Response response) {
                super.success(model, response);
                // With no listener set, the result is dropped after the base callback has run.
                if (uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(model);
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

    /**
     * 组装查询参数
     */
    private Map<String, String> makeParams() {
        SharedPreferencesHelper instance = SharedPreferencesHelper.getInstance();
        // 上海 is the fallback when no city has been chosen.
        String cityName = instance.getString("chooseCity", "上海");

        //查询参数
        Map<String, String> params = new HashMap<String, String>();
        // Longitude is sent as coord_x and latitude as coord_y. The cast only succeeds if the
        // application context is an AppApplication.
        params.put("coord_x", ((AppApplication) AppApplication.getContext()).getLongitude());
        params.put("coord_y", ((AppApplication) AppApplication.getContext()).getLatitude());
        // Asks for the first 4 results (from 0, size 4) in the mall category, ordered by distance
        // from coord_x and coord_y.
        params.put("size", "4");
        params.put("from", "0");
        params.put("city_name", cityName);
        params.put("cat_id", "mall");
        params.put("sort", "distance");

        return params;
    }

}
