/*
 * Fetches the first page of up to 20 coupons for the mall page through the v4 API. It fills the
 * caller's map with location, city and paging keys, then relays the response model, or a failure,
 * to the listener. The listener can only be supplied through the constructor.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.CouponModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商城页的优惠券
 */
public class MallCouponController {
    private UiDisplayListener<CouponModel> uiDisplayListener;

    public MallCouponController() {
    }

    public MallCouponController(UiDisplayListener<CouponModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * Mutates the caller's map: from, coord_x, coord_y, size and city_name are overwritten on each
     * call. Any other keys the caller added are sent along.
     */
    public void loadData(HashMap<String, String> map) {
        SharedPreferencesHelper instance = SharedPreferencesHelper.getInstance();
        // Falls back to 上海 when chooseCity has never been stored.
        String cityName = instance.getString("chooseCity", "上海");
        map.put("from", "0");
        // Longitude goes to coord_x and latitude to coord_y. The cast needs the application
        // context to be an AppApplication.
        map.put("coord_x", ((AppApplication) AppApplication.getContext()).getLongitude());
        map.put("coord_y", ((AppApplication) AppApplication.getContext()).getLatitude());
        map.put("size", "20");
        map.put("city_name", cityName);
        AppApplication.getAppApiService().getPagerCoupons(AppApiContact.API_VERSION_V4, map, new HttpBaseCallBack<CouponModel>() {
            @Override
            public void success(CouponModel model, Response response) {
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
