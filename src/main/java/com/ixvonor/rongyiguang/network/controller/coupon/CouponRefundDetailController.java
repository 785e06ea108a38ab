/*
 * Loads one refund's detail by sending the RefundIdParam given to loadRefundDetail as a JSON body;
 * loadRefundDetail stores the param and loads at once.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponRefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RefundIdParam;

/**
 * Loads the progress of one coupon refund.
 */
public class CouponRefundDetailController extends BaseHttpController<CouponRefundDetailModel> {
    private RefundIdParam param;

    public CouponRefundDetailController(UiDisplayListener<CouponRefundDetailModel> listener) {
        super(listener);
    }

    public void loadRefundDetail(RefundIdParam param) {
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Gson serializes param's fields by reflection; a null param becomes the JSON literal null
        // rather than throwing.
        AppApplication.getApiService().getRefundDetail(createJsonBody(new Gson().toJson(param)),
                new ListenerCallBack<CouponRefundDetailModel>(this));
    }
}
