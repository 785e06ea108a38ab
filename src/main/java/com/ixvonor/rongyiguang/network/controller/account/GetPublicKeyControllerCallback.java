/*
 * Passes the public-key reply to GetPublicKeyController's listener, after the base callback has
 * logged it and handled a code "21" session expiry.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class GetPublicKeyControllerCallback extends HttpBaseCallBack {
    final GetPublicKeyController controller;

    GetPublicKeyControllerCallback(GetPublicKeyController controller) {
        this.controller = controller;
    }

    /**
     * The body is assumed to be a PublicKeyModel. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void success(Object o, Response response) {
        handleSuccess((PublicKeyModel) o, response);
    }

    public void handleSuccess(PublicKeyModel publicKeyModel, Response response) {
        super.success(publicKeyModel, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(publicKeyModel);
        }
    }

    /**
     * The base class logs the error before the listener is told of the failure.
     */
    @Override
    public void failure(RetrofitError retrofitError) {
        super.failure(retrofitError);
        if (controller.listener != null) {
            controller.listener.onLoadFailed();
        }
    }
}
