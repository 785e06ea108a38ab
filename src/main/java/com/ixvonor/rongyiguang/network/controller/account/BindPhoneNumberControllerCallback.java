/*
 * Hands the bind-phone reply to BindPhoneNumberController's listener, after the base callback has
 * logged it and handled a code "21" session expiry.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class BindPhoneNumberControllerCallback extends HttpBaseCallBack {
    final BindPhoneNumberController controller;

    BindPhoneNumberControllerCallback(BindPhoneNumberController controller) {
        this.controller = controller;
    }

    /**
     * The body is assumed to be a DefaultModel. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void success(Object o, Response response) {
        handleSuccess((DefaultModel) o, response);
    }

    public void handleSuccess(DefaultModel defaultModel, Response response) {
        super.success(defaultModel, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(defaultModel);
        }
    }

    /**
     * The base class logs the error before the listener hears onLoadFailed.
     */
    @Override
    public void failure(RetrofitError retrofitError) {
        super.failure(retrofitError);
        if (controller.listener != null) {
            controller.listener.onLoadFailed();
        }
    }
}
