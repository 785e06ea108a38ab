/*
 * Returns the screen-data reply to GetScreenDataController's listener, after the base callback has
 * logged it and handled a code "21" session expiry.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.model.ScreenDataModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class GetScreenDataControllerCallback extends HttpBaseCallBack {
    final GetScreenDataController controller;

    GetScreenDataControllerCallback(GetScreenDataController controller) {
        this.controller = controller;
    }

    /**
     * The body is assumed to be a ScreenDataModel. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void success(Object o, Response response) {
        handleSuccess((ScreenDataModel) o, response);
    }

    public void handleSuccess(ScreenDataModel screenDataModel, Response response) {
        super.success(screenDataModel, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(screenDataModel);
        }
    }

    /**
     * The base class logs the error and its stack trace before onLoadFailed reaches the listener.
     */
    @Override
    public void failure(RetrofitError retrofitError) {
        super.failure(retrofitError);
        if (controller.listener != null) {
            controller.listener.onLoadFailed();
        }
    }
}
