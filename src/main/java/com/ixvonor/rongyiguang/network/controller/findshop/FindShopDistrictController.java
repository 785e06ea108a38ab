/*
 * Asks the server for the zones of the city saved in shared preferences and passes the resulting
 * ZoneModel to a UI listener. fetchFromNetwork reads the stored city name, which defaults to 上海,
 * and an optional city id into a query map, then hands the map and a callback to the API service.
 * The callback runs the base callback's handler first, then reports success through onDataLoaded
 * and failure through onLoadFailed. The no-argument constructor leaves the listener unset until
 * setListener is called.
 */
package com.ixvonor.rongyiguang.network.controller.findshop;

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

public class FindShopDistrictController extends BaseHttpController<ZoneModel> {
    public FindShopDistrictController(){}

    public FindShopDistrictController(UiDisplayListener<ZoneModel> listener) {
        super(listener);
    }

    @Override
    public void setListener(UiDisplayListener<ZoneModel> listener) {
        this.listener=listener;
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Without a cityId preference, only areaName goes into the request.
        String city=SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
        String cityId=SharedPreferencesHelper.getInstance().getString("chooseCityId");
        HashMap<String,String> map=new HashMap<>();
        try {
             // URLEncoder uses form encoding, so "New York" is sent as "New+York" and each
             // non-ASCII character becomes its UTF-8 bytes as %XX escapes; if encoding threw, the
             // map would have no areaName.
             map.put("areaName", URLEncoder.encode(city, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An empty or missing id leaves the cityId key out of the map instead of sending a blank
        // value.
        if (StringHelper.isNotEmpty(cityId)) {
            map.put("cityId",cityId);
        }
        AppApplication.getApiService().getZone(map, new HttpBaseCallBack<ZoneModel>() {
            @Override
            public void success(ZoneModel zoneModel, Response response) {
                super.success(zoneModel, response);
                // With no listener set, for example after the no-argument constructor, the
                // response is dropped without error.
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
