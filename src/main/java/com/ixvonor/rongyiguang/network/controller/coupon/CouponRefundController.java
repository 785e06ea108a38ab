/*
 * Sends a coupon refund request with the session id. loadRefund stores the caller's map and loads
 * at once; the map is kept by reference and read when the request is built.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponRefundModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import java.util.HashMap;

/**
 * Asks a refund for a coupon order; the caller's map goes out as the query.
 */
public class CouponRefundController extends BaseHttpController<CouponRefundModel> {
    private HashMap<String, String> params;

    public CouponRefundController(UiDisplayListener<CouponRefundModel> listener) {
        super(listener);
    }

    public void loadRefund(HashMap<String, String> params) {
        this.params = params;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Every load, including a repeated one, sends the most recently stored map.
        AppApplication.getApiService().couponRefund(getJsessionId(), params, new ListenerCallBack<CouponRefundModel>(this));
    }
}
