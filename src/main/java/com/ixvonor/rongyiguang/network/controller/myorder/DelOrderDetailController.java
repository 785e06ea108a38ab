/*
 * Posts a DelOrderDetailParam to the API's delOrderDetail call and relays the BaseMetaModel reply
 * to the UI listener. loadWithParam stores the param and starts the base load. The session id
 * travels inside the JSON body, not as its own argument.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.DelOrderDetailParam;

import retrofit.mime.TypedInput;

public class DelOrderDetailController extends BaseHttpController<BaseMetaModel> {

    private DelOrderDetailParam delOrderDetailParam;

    public DelOrderDetailController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    /**
     * 加载数据
     */

    public void loadWithParam(DelOrderDetailParam param) {
        this.delOrderDetailParam = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (delOrderDetailParam != null) {
            // Written before toJson so that the body carries the session id, which modifies the
            // caller's param object.
            delOrderDetailParam.jsessionid = getJsessionId();
            TypedInput jsonBody = createJsonBody(delOrderDetailParam.toJson());
            AppApplication.getApiService().delOrderDetail(jsonBody,
                    new DelOrderDetailController$1(this));
        } else {
            // A null param, as from loadWithParam(null), produces onLoadFailed without a request.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
