/*
 * Asks the server to cancel a refund identified by a RefundDetailIdParam and reports the reply to
 * the UI listener. loadWithParam stores the param before starting the base load. The fetch then
 * serializes that param to JSON and sends it with the session id.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RefundDetailIdParam;

import retrofit.mime.TypedInput;

public class CancelRefundController extends BaseHttpController<InfoBaseModel> {

    private RefundDetailIdParam refundDetailIdParam;

    public CancelRefundController(UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
    }

    public void loadWithParam(RefundDetailIdParam param) {
        refundDetailIdParam = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A null param, as from loadWithParam(null), ends in onLoadFailed with no request sent.
        if (refundDetailIdParam != null) {
            TypedInput jsonBody = createJsonBody(refundDetailIdParam.toJson());
            AppApplication.getApiService().cancelRefund(
                    getJsessionId(), jsonBody,
                    new CancelRefundController$1(this));
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
