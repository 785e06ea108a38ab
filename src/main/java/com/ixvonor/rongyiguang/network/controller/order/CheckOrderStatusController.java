/*
 * Asks the server for the status of one order. queryOrderStatus stores the order number and
 * triggers a load, and fetchFromNetwork wraps that number with the session id in an
 * OrderDetailForCartParam sent as a JSON body to checkOrderStatus. The CheckOrderStatusModel
 * reply, or a failure, goes to the UI listener; an empty order number fails without a request.
 */
package com.ixvonor.rongyiguang.network.controller.order;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CheckOrderStatusModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.OrderDetailForCartParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 检查订单状态接口
 */
public class CheckOrderStatusController extends BaseHttpController<CheckOrderStatusModel> {
    /**
     * Set only through queryOrderStatus, and keeps the last number queried.
     */
    private String orderNum;

    public CheckOrderStatusController(UiDisplayListener<CheckOrderStatusModel> listener) {
        super(listener);
    }

    public void queryOrderStatus(String orderNumber) {
        // Stored first because fetchFromNetwork reads the field rather than taking an argument.
        this.orderNum = orderNumber;
        loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(orderNum)) {
            OrderDetailForCartParam param = new OrderDetailForCartParam();
            param.orderNum = orderNum;
            // Unlike the myorder controllers, this call carries the session id inside the JSON
            // body rather than as a separate argument.
            param.jsessionid = getJsessionId();
            AppApplication.getApiService().checkOrderStatus(createJsonBody(param.toJson()),
                    new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((CheckOrderStatusModel) o, response);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            super.failure(error);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }

                        public void handleSuccess(CheckOrderStatusModel model, Response response) {
                            super.success(model, response);
                            if (listener != null) {
                                listener.onDataLoaded(model);
                            }
                        }
                    });

        } else if (listener != null) {
            // When StringHelper.isNotEmpty rejects the number, failure is reported and no request
            // is sent.
            listener.onLoadFailed();
        }
    }
}
