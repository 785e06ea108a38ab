/*
 * Requests the zone list for the city last chosen by the user, as stored in shared preferences,
 * and forwards the ZoneModel or a failure to an optional UiDisplayListener. loadData builds a
 * fresh query map on each call, so no parameters carry over between requests.
 */
package com.ixvonor.rongyiguang.controller.filter;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 区域的控制
 *
 */
public class ZoneController {
    private UiDisplayListener<ZoneModel> uiDisplayListener;

    public ZoneController() {
    }

    public ZoneController(UiDisplayListener<ZoneModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ZoneModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // When no "chooseCity" entry is stored, this falls back to a built-in default city name.
        // The city id has no such default.
        String cityNamePre = SharedPreferencesHelper.getInstance().getString("chooseCity", "\u4e0a\u6d77");
        String cityId = SharedPreferencesHelper.getInstance().getString("chooseCityId");
        HashMap<String, String> map = new HashMap<>();
        try {
            // The name is URL-encoded as UTF-8 before it goes into the map. Every Java platform
            // supports UTF-8, so the catch is not expected to run; if it did, the request would go
            // out without areaName.
            map.put("areaName", URLEncoder.encode(cityNamePre, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // cityId is added only when StringHelper.isNotEmpty accepts it, so the server may receive
        // the city name alone.
        if (StringHelper.isNotEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        AppApplication.getAppNewApiService().getZone(map, new HttpBaseCallBack<ZoneModel>() {
            @Override
            public void success(ZoneModel zoneModel, Response response) {
                super.success(zoneModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(zoneModel);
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
