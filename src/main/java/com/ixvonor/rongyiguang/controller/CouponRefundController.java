/*
 * Submits a coupon refund with the caller's parameters and the stored session id, then reports the
 * response model or a failure to an optional listener.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CouponRefundController {
    private UiDisplayListener<DefaultModel> uiDisplayListener;
    /**
     * Written only inside loadData; it holds the session id sent by the most recent request.
     */
    private String jsessionid;

    public CouponRefundController() {
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public CouponRefundController(UiDisplayListener<DefaultModel> uiDisplayListener) {

        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData(HashMap<String, String> map) {
        // The session id is read fresh on every call rather than at construction, so a login or
        // logout between calls shows up in the next request.
        jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // The caller's map is passed through as given and supplies every refund parameter; this
        // method adds nothing to it.
        AppApplication.getAppNewApiService().couponRefund(jsessionid, map, new HttpBaseCallBack<DefaultModel>() {

            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                // Both outcomes first run the base callback, then reach the listener only if one
                // is set.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(defaultModel);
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
