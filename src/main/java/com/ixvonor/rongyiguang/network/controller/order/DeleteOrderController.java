/*
 * Deletes one order on the server. deleteOrder records the order number and starts a load, and
 * fetchFromNetwork passes that number with the session id to the deleteOrder API. The DefaultModel
 * reply, or a failure, is reported to the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.order;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 删除订单接口
 */
public class DeleteOrderController extends BaseHttpController<DefaultModel> {
    private String orderNumber;

    public DeleteOrderController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    public void deleteOrder(String orderNumber) {
        this.orderNumber = orderNumber;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Uses the number stored by the most recent deleteOrder call.
        AppApplication.getApiService().deleteOrder(getJsessionId(), orderNumber, new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                // The cast assumes this call answers with a DefaultModel.
                handleSuccess((DefaultModel) o, response);
            }

            public void handleSuccess(DefaultModel model, Response response) {
                super.success(model, response);
                if (listener != null) {
                    listener.onDataLoaded(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Base failure handling runs first, then the listener gets a bare failure signal.
                super.failure(error);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
