/*
 * Requests the order detail for a group-buy id, together with the session id, and reports the
 * OrderDetailModel to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.OrderDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

/**
 * Loads the order page of a group-buy coupon.
 */
public class GroupOrderDetailController extends BaseHttpController<OrderDetailModel> {
    private String grouponId;

    public GroupOrderDetailController(UiDisplayListener<OrderDetailModel> listener) {
        super(listener);
    }

    public void loadOrderDetail(String grouponId) {
        // Stored before loadData because fetchFromNetwork reads it only when the request is built;
        // a later call replaces the id for the next request.
        this.grouponId = grouponId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().getOrdersDetail(getJsessionId(), grouponId, new ListenerCallBack<OrderDetailModel>(this));
    }
}
