/*
 * Forwards the getPhoneExist reply to GetPhoneExistController's listener, after the base callback
 * has logged it and handled a code "21" session expiry.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class GetPhoneExistControllerCallback extends HttpBaseCallBack {
    final GetPhoneExistController controller;

    GetPhoneExistControllerCallback(GetPhoneExistController controller) {
        this.controller = controller;
    }

    /**
     * The body is assumed to be a VerifyCodeModel. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void success(Object o, Response response) {
        handleSuccess((VerifyCodeModel) o, response);
    }

    public void handleSuccess(VerifyCodeModel verifyCodeModel, Response response) {
        super.success(verifyCodeModel, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(verifyCodeModel);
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
