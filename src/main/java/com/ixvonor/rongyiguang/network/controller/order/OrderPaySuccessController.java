/*
 * Fetches the details of a paid order. Callers set the public orderId and load, and
 * fetchFromNetwork sends it with the session id to payOrderSuccess. The OrderSuccessDetailModel
 * reply, or a failure, is passed to the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.order;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.OrderSuccessDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderPaySuccessController extends BaseHttpController<OrderSuccessDetailModel> {
    /**
     * Set by the caller before loading; it is read only when the request is made.
     */
    public String orderId;

    public OrderPaySuccessController(UiDisplayListener<OrderSuccessDetailModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        // Only delegates, keeping the inherited load behaviour.
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().payOrderSuccess(getJsessionId(), orderId,
                new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((OrderSuccessDetailModel) o, response);
                    }

                    public void handleSuccess(OrderSuccessDetailModel model, Response response) {
                        // Base success handling runs before the listener receives the model.
                        super.success(model, response);
                        if (listener != null) {
                            listener.onDataLoaded(model);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The listener learns only that loading failed, not why.
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }

                    }
                });
    }
}
