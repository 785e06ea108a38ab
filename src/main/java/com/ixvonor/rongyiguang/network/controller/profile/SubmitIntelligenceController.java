/*
 * Submits a title and a content text with the session id and reports the DefaultModel reply, or a
 * failure, to the listener. Unlike the setter-driven controllers, nothing here starts the request
 * by itself. A caller fills the public title and content fields and then calls loadData.
 */
package com.ixvonor.rongyiguang.network.controller.profile;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SubmitIntelligenceController extends BaseHttpController<DefaultModel>{
    /**
     * These are read only when the request is built, so both must be set before loadData. Fields
     * left unset are passed as null.
     */
    public String content;
    public String title;

    public SubmitIntelligenceController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        // This only delegates to the base class. It is public here so callers can start the
        // submission once the fields are filled.
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Title and content are sent as they were set; the request's query encoding carries them.
        AppApplication.getApiService().submitIntelligence(getJsessionId(), title, content, new HttpBaseCallBack<DefaultModel>(){
            @Override
            public void success(DefaultModel o, Response response) {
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
