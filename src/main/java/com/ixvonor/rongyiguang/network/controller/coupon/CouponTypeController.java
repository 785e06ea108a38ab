/*
 * Fetches the coupon types from the API service and reports them to the UiDisplayListener given at
 * construction. loadTypes only starts the inherited loadData; fetchFromNetwork issues the request,
 * and its reply reaches the listener through ListenerCallBack.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponTypeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

/**
 * Loads the list of coupon types for the type filter.
 */
public class CouponTypeController extends BaseHttpController<CouponTypeModel> {

    public CouponTypeController(UiDisplayListener<CouponTypeModel> listener) {
        super(listener);
    }

    public void loadTypes() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Sent without a session id, unlike the order requests in this package.
        AppApplication.getApiService().getCouponType(new ListenerCallBack<CouponTypeModel>(this));
    }
}
