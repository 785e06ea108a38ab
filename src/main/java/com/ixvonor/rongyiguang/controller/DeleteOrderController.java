/*
 * Asks the new API service to delete the orders named by one string of order ids, using the stored
 * session id. It relays the response model, or a failure, to an optional listener.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteOrderController {
    private UiDisplayListener<DefaultModel> uiDisplayListener;

    public DeleteOrderController() {
    }

    public DeleteOrderController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void deleteOrders(String orderIds) {
        // Read at call time, so the request uses whichever session is stored when deleteOrders
        // runs. The ids string is sent as given, with no parsing or checks here.
        String jsessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().deleteOrder(jsessionId, orderIds, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                // The model is forwarded as is, so the listener must judge from its contents
                // whether the delete succeeded.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
