/*
 * Fetches the user's list of receiving addresses with the session id and passes the
 * ReceivingAddressModel to the listener. refresh only calls loadData and adds no state of its own.
 * The session id is not checked before sending, and errors come back through onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ReceivingAddressModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取我的收货地址列表
 */
public class UserReceivingAddressController extends BaseHttpController<ReceivingAddressModel> {

    public void refresh() {
        loadData();
    }

    public UserReceivingAddressController(UiDisplayListener<ReceivingAddressModel> listener) {
        super(listener);
    }

    @Override
    protected void fetchFromNetwork() {
        // Results are passed on only when a listener is set, and only after the HttpBaseCallBack
        // handlers have run.
        AppApplication.getApiService().getAddress(getJsessionId(), new HttpBaseCallBack<ReceivingAddressModel>() {
            @Override
            public void success(ReceivingAddressModel receivingAddressModel, Response response) {
                super.success(receivingAddressModel, response);
                if (listener != null) {
                    listener.onDataLoaded(receivingAddressModel);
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
