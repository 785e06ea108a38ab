/*
 * Sends one coupon's id to the view-number endpoint and passes the returned CouponBrowseModel to
 * the listener. The id is fixed at construction, so each coupon needs its own controller, and
 * loadViewCount only starts the inherited loadData.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponBrowseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

/**
 * Counts a view of the coupon and returns its view count.
 */
public class CouponViewController extends BaseHttpController<CouponBrowseModel> {
    private final String couponId;

    public CouponViewController(String couponId, UiDisplayListener<CouponBrowseModel> listener) {
        super(listener);
        this.couponId = couponId;
    }

    public void loadViewCount() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Sent without a session id; the reply goes to the listener through ListenerCallBack.
        AppApplication.getApiService().getCouponDetailViewNumber(couponId, new ListenerCallBack<CouponBrowseModel>(this));
    }
}
