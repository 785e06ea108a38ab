/*
 * Requests one unparameterised info model from the API and delivers it, or a failure, to the UI
 * listener; no session id or paging is involved.
 */
package com.ixvonor.rongyiguang.network.controller.attentionus;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.AttentionUsModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AttentionUsInfoController extends BaseHttpController<AttentionUsModel> {

    public AttentionUsInfoController(UiDisplayListener<AttentionUsModel> listener) {
        super(listener);
    }

    /**
     * Overridden only to widen the base method's protected access to public, so callers outside
     * the base package can start the load. Behaviour is unchanged, including the offline
     * onLoadFailed() path.
     */
    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {

        AppApplication.getApiService().getAttentionInfo(new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleAttentionUsInfo((AttentionUsModel) o, response);
            }

            // Runs the base callback's success handling first, then notifies the listener, which
            // may be null.
            private void handleAttentionUsInfo(AttentionUsModel attentionUsModel, Response response) {
                super.success(attentionUsModel, response);

                if (listener != null) {
                    listener.onDataLoaded(attentionUsModel);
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
