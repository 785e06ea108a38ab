/*
 * Loads pages of the coupon list for the user's location and reports each page to an optional
 * UiDisplayListener. loadRefresh restarts at page 0 and loadNext steps forward. Both pass a
 * caller-supplied map to loadData, which adds the page, the coordinates, a fixed page size of 20
 * and the chosen city before sending it. If a next-page request fails, the page counter moves back
 * so that the same page can be requested again.
 */
package com.ixvonor.rongyiguang.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.CouponModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 优惠券列表
 */
public class CouponController {
    /**
     * Zero-based page index; it is 0 before any call.
     */
    private int mPage;

    private UiDisplayListener<CouponModel> uiDisplayListener;

    public CouponController() {

    }

    public CouponController(UiDisplayListener<CouponModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public int getPage() {
        return mPage;
    }

    public void loadRefresh(Map<String, String> params) {
        this.mPage = 0;
        loadData(mPage, params);
    }

    public void loadNext(Map<String, String> params) {
        // Advanced before the request and rolled back if the request fails, once the listener
        // has seen the failed page.
        this.mPage++;
        loadData(mPage, params);
    }

    public void setUiDisplayListener(UiDisplayListener<CouponModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    private void loadData(final int page, Map<String, String> params) {
        // Falls back to "上海" when no city has been stored.
        String cityName = SharedPreferencesHelper.getInstance().getString("chooseCity", "上海");
        // These keys are written into the caller's own map, so the map passed in is changed and
        // any entries with the same names are replaced.
        params.put("from", page + "");
        params.put("coord_x", ((AppApplication) AppApplication.getContext()).getLongitude());
        params.put("coord_y", ((AppApplication) AppApplication.getContext()).getLatitude());
        params.put("size", "20");
        params.put("city_name", cityName);

        // The page is captured as a final parameter so the callback can compare it with the live
        // counter when the response arrives.
        AppApplication.getAppApiService().getPagerCoupons(AppApiContact.API_VERSION_V4, params, new HttpBaseCallBack<CouponModel>() {
            @Override
            public void success(CouponModel couponModel, Response response) {
                super.success(couponModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(couponModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
                // Rolls back only if the failed request was for a later page and no refresh or
                // further loadNext has moved the counter since: a loadNext from 2 to 3 that fails
                // restores 2, but if loadRefresh has set 0 in the meantime, 0 is kept.
                if (page > 0 && mPage == page) {
                    mPage--;
                }
            }
        });
    }
}
