/*
 * Requests payment-signing data for an order. The caller sets the public orderId and payMethod
 * fields and calls refresh to start a load. The fetch sends those fields and the session id as
 * separate arguments to the paySign call. The resulting PaySignModel, or a failure, goes to the UI
 * listener.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.PaySignModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaySignController extends BaseHttpController<PaySignModel> {
    /**
     * Must be set before refresh. The fetch passes it on unchecked, including when it is null.
     */
    public String orderId;
    /**
     * Read when the fetch runs, like orderId, so a change made before a reload takes effect.
     */
    public String payMethod;

    public PaySignController(UiDisplayListener<PaySignModel> listener) {
        super(listener);
    }

    /**
     * Repeats the request with the current field values.
     */
    public void refresh() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().paySign(getJsessionId(),orderId,payMethod,
                new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The body is cast to PaySignModel, then handled by the typed helper
                        // below.
                        handleSuccess((PaySignModel) o, response);
                    }

                    public void handleSuccess(PaySignModel model, Response response) {
                        super.success(model, response);
                        if (listener != null) {
                            listener.onDataLoaded(model);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Base failure handling runs before the listener hears of the failure.
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                });
    }
}
