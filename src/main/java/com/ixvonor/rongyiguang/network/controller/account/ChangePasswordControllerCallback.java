/*
 * Delivers the change-password reply to ChangePasswordController's listener, after the base
 * callback has logged it and handled a code "21" session expiry.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.model.ChangePasswordModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class ChangePasswordControllerCallback extends HttpBaseCallBack {
    final ChangePasswordController controller;

    ChangePasswordControllerCallback(ChangePasswordController controller) {
        this.controller = controller;
    }

    /**
     * The body is assumed to be a ChangePasswordModel. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void success(Object o, Response response) {
        handleSuccess((ChangePasswordModel) o, response);
    }

    /**
     * Base handling comes first, so a code "21" reply still reaches onDataLoaded after the login
     * redirect starts.
     */
    public void handleSuccess(ChangePasswordModel changePasswordModel, Response response) {
        super.success(changePasswordModel, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(changePasswordModel);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        super.failure(retrofitError);
        if (controller.listener != null) {
            controller.listener.onLoadFailed();
        }
    }
}
