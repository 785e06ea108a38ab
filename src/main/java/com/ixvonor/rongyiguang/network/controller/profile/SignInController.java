/*
 * Sends a sign-in request of a given type with the session id. The SignInModel reply, or a
 * failure, goes to the listener. setType both stores the type and starts the load, so no separate
 * call is needed.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.SignInModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SignInController extends BaseHttpController<SignInModel>{
    /**
     * Holds 0 until setType is called.
     */
    private int type;

    public SignInController(UiDisplayListener<SignInModel> listener) {
        super(listener);
    }

    public void setType(int type){
        this.type = type;
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The type is sent as text, so 1 becomes "1". No param object or JSON body is built for
        // this request.
        AppApplication.getApiService().signIn(getJsessionId(), type + "", new HttpBaseCallBack<SignInModel>(){
            @Override
            public void success(SignInModel o, Response response) {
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
