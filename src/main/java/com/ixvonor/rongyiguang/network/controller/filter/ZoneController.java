/*
 * Loads zone data for the city the user last chose, read from SharedPreferencesHelper, and passes
 * the ZoneModel result or a failure to the listener. fetchFromNetwork reads the stored values and
 * builds an areaName and optional cityId map each time it runs, so a changed stored city takes
 * effect on the next fetch.
 */
package com.ixvonor.rongyiguang.network.controller.filter;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ZoneModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ZoneController extends BaseHttpController<ZoneModel> {
    public ZoneController() {
        super();
    }

    public ZoneController(UiDisplayListener<ZoneModel> listener) {
        super(listener);
    }

    @Override
    public void setListener(UiDisplayListener<ZoneModel> listener) {
        this.listener = listener;
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Falls back to a fixed default city name when no chooseCity is stored; chooseCityId has
        // no default.
        String chooseCity = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
        String chooseCityId = SharedPreferencesHelper.getInstance().getString("chooseCityId");
        HashMap<String, String> params = new HashMap<String, String >();
        try {
            // The name is URL-encoded as UTF-8 before it goes into the map, so for example "New
            // York" is stored as "New+York". If encoding threw, areaName would be absent from the
            // request.
            params.put("areaName", URLEncoder.encode(chooseCity, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // cityId is sent only when StringHelper.isNotEmpty accepts the stored id.
        if (StringHelper.isNotEmpty(chooseCityId)) {
            params.put("cityId", chooseCityId);
        }
        AppApplication.getApiService().getZone(params, new HttpBaseCallBack<ZoneModel>() {
            @Override
            public void success(ZoneModel zoneModel, Response response) {
                super.success(zoneModel, response);
                if (listener != null) {
                    listener.onDataLoaded(zoneModel);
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
}
