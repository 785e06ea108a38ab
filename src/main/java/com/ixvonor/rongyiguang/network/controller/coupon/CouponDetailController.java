/*
 * Fetches the detail of the coupon whose id is fixed at construction. The five click-log values go
 * as separate request arguments and the id goes in a JSON body. loadDetail reloads with whatever
 * log is currently stored.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.google.gson.JsonObject;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.CouponDetailModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

/**
 * Loads one coupon's detail, sending the click log of the tap that opened it.
 */
public class CouponDetailController extends BaseHttpController<CouponDetailModel> {
    private final String couponId;
    private ClickLog clickLog;

    public CouponDetailController(String couponId, UiDisplayListener<CouponDetailModel> listener) {
        super(listener);
        this.couponId = couponId;
    }

    /**
     * Stores the log and loads at once.
     */
    public void setClickLog(ClickLog clickLog) {
        this.clickLog = clickLog;
        loadData();
    }

    public void loadDetail() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // With no log set, a fresh ClickLog is kept and reused for every later load until
        // setClickLog replaces it.
        if (clickLog == null) {
            clickLog = new ClickLog();
        }
        JsonObject body = new JsonObject();
        // The body is only {"id": couponId}.
        body.addProperty("id", couponId);
        AppApplication.getApiService().getCouponDetail(clickLog.page, clickLog.forum, clickLog.position,
                clickLog.content, clickLog.type, createJsonBody(body.toString()),
                new ListenerCallBack<CouponDetailModel>(this));
    }
}
