/*
 * Asks the server to reset the read status of system messages in one request that takes no
 * arguments. The session id travels inside a hand-built JSON body, and success or failure goes to
 * the listener passed to the constructor.
 */
package com.ixvonor.rongyiguang.im.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ResetSystemMessageController extends BaseHttpController<InfoBaseModel> {

    public ResetSystemMessageController(UiDisplayListener<InfoBaseModel> pListener) {
        super(pListener);
    }

    public void resetReadStatus() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // With a session id "abc" the body is {"jsessionid":"abc","msgStatus":"0"}; msgStatus is
        // sent as a string here.
        String params = "{";
        params += "\"jsessionid\":\"" + getJsessionId() + "\",";
        params += "\"msgStatus\":\"" + "0" + "\"";
        params += "}";

        // Unlike the other message controllers, the session id goes only in the body, not as a
        // separate argument.
        AppApplication.getApiService().resetSystemMessageReadStatus(createJsonBody(params), new HttpBaseCallBack<InfoBaseModel>() {
            @Override
            public void success(InfoBaseModel model, Response response) {
                super.success(model, response);
                if (null != listener) {
                    listener.onDataLoaded(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (null != listener) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
