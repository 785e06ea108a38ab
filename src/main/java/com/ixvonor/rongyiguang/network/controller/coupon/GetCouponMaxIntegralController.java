/*
 * Posts a CouponMaxIntegralParam as a JSON body with the session id and hands the resulting
 * CouponGetMaxIntegralModel to the listener. loadMaxIntegral stores the param and then calls
 * loadData, so fetchFromNetwork sends whichever param was stored last.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponGetMaxIntegralModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.CouponMaxIntegralParam;

/**
 * Asks how many points may be spent on a coupon order.
 */
public class GetCouponMaxIntegralController extends BaseHttpController<CouponGetMaxIntegralModel> {
    private CouponMaxIntegralParam param;

    public GetCouponMaxIntegralController(UiDisplayListener<CouponGetMaxIntegralModel> listener) {
        super(listener);
    }

    public void loadMaxIntegral(CouponMaxIntegralParam param) {
        // Must be set before loadData, because fetchFromNetwork dereferences param and would throw
        // if it were still null.
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().getCouponMaxIntegral(getJsessionId(), createJsonBody(param.toJson()),
                new ListenerCallBack<CouponGetMaxIntegralModel>(this));
    }
}
