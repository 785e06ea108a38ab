/*
 * Sends the session id, an order id and a coupon count to the maximum-refund endpoint and reports
 * the MaxRefundAmountModel to the listener. Callers fill the public fields orderId and
 * refundAmount and then call loadData; fetchFromNetwork reads them only when the request is built.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MaxRefundAmountModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

/**
 * Asks the most that can be refunded for refundAmount coupons of an order.
 */
public class MaxRefundAmountController extends BaseHttpController<MaxRefundAmountModel> {
    public String orderId;
    /**
     * How many coupons are refunded, sent as "number".
     */
    public String refundAmount;

    public MaxRefundAmountController(UiDisplayListener<MaxRefundAmountModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().maxRefundAmount(getJsessionId(), orderId, refundAmount,
                new ListenerCallBack<MaxRefundAmountModel>(this));
    }
}
