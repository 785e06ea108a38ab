/*
 * Ends the server session by sending the current session id to onLogout, then reports the
 * DefaultModel or the failure to the listener. Callers call loadData directly; the override only
 * delegates to the base class. Nothing is checked here, so the request is made with whatever
 * getJsessionId returns, even an empty value.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserLogoutController extends BaseHttpController<DefaultModel> {

    public UserLogoutController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // This class clears no local state itself; it only passes on the server's answer.
        AppApplication.getApiService().onLogout(getJsessionId(), new HttpBaseCallBack<DefaultModel>() {

            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (listener != null) {
                    listener.onDataLoaded(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
