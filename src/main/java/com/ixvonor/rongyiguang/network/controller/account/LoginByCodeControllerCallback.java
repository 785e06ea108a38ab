/*
 * Hands the code-login reply to LoginByCodeController's listener, after the base callback has
 * logged it and handled a code "21" session expiry.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.model.LoginAccountModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginByCodeControllerCallback extends HttpBaseCallBack {
    final LoginByCodeController controller;

    LoginByCodeControllerCallback(LoginByCodeController controller) {
        this.controller = controller;
    }

    /**
     * The body is assumed to be a LoginAccountModel. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void success(Object o, Response response) {
        handleSuccess((LoginAccountModel) o, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        super.failure(retrofitError);
        if (controller.listener != null) {
            controller.listener.onLoadFailed();
        }
    }

    /**
     * super.success runs first, so logging and any login redirect happen before onDataLoaded.
     */
    public void handleSuccess(LoginAccountModel loginAccountModel, Response response) {
        super.success(loginAccountModel, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(loginAccountModel);
        }

    }


}
