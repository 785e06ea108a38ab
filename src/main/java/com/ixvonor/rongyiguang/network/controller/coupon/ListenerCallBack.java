/*
 * Retrofit callback shared by the coupon controllers in this package. Each request gets a new
 * instance tied to its controller, and success or failure is forwarded to onDataLoaded or
 * onLoadFailed after the base callback has run.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Hands a response to the controller's listener as it is at that moment, so a listener cleared
 * with setListener(null) hears nothing.
 */
class ListenerCallBack<T> extends HttpBaseCallBack<T> {
    private final BaseHttpController<T> controller;

    ListenerCallBack(BaseHttpController<T> controller) {
        this.controller = controller;
    }

    @Override
    public void success(T t, Response response) {
        // The base handling runs first, so the listener hears of the result after it.
        super.success(t, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(t);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        super.failure(error);
        if (controller.listener != null) {
            controller.listener.onLoadFailed();
        }
    }
}
