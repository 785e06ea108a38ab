/*
 * Fetches the user's operation data. On each load the current session id is copied into a reused
 * JsessionidParam, which is sent as the JSON body of getUserOperate. The UserOperateModel reply,
 * or a failure, then goes to the listener. loadData is overridden only to delegate to the base
 * class.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.UserOperateModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.JsessionidParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserOperateController extends BaseHttpController<UserOperateModel>{
    /**
     * Created once and reused. Its jsessionid is refreshed on every fetch, so a session id that
     * changed since the last request is picked up.
     */
    private JsessionidParam sessionParam = new JsessionidParam();

    public UserOperateController(UiDisplayListener<UserOperateModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        // Here the session id travels inside the JSON body rather than as a separate argument, as
        // it does in the other controllers.
        sessionParam.jsessionid = getJsessionId();
        AppApplication.getApiService().getUserOperate( createJsonBody(sessionParam.toJson()), new HttpBaseCallBack<UserOperateModel>(){

            @Override
            public void success(UserOperateModel o, Response response) {
                super.success(o, response);
                if (listener != null){
                    listener.onDataLoaded(o);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (listener != null){
                    listener.onLoadFailed();
                }
            }
        });
    }
}
