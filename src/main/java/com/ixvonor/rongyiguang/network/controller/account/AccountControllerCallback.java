/*
 * Routes the login reply back to AccountController's listener after the shared base handling. The
 * untyped success method casts the body to AccountModel, so a body of any other type fails with
 * ClassCastException.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class AccountControllerCallback extends HttpBaseCallBack {
    final AccountController controller;

    AccountControllerCallback(AccountController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        handleSuccess((AccountModel) o, response);
    }

    /**
     * super.success runs first, so a code "21" reply that triggers the login redirect is still
     * passed to onDataLoaded.
     */
    public void handleSuccess(AccountModel accountModel, Response response) {
        super.success(accountModel, response);
        if (controller.listener != null) {
            controller.listener.onDataLoaded(accountModel);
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
