/*
 * Loads the current VoteModel for one vote id and hands it, or a failure signal, to the
 * UiDisplayListener passed in. reloadVotes only delegates to the base-class loadData.
 * fetchFromNetwork reads the session id straight from SharedPreferencesHelper under the key
 * "jsessionid", and its callback runs the shared HttpBaseCallBack handling before it notifies the
 * listener.
 */
package com.ixvonor.rongyiguang.network.controller.vote;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VotesController extends BaseHttpController<VoteModel> {

    private final String voteId;

    public VotesController(String voteId, UiDisplayListener<VoteModel> listener) {
        super(listener);
        this.voteId = voteId;
    }

    public void reloadVotes() {
       loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        String jsessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getApiService().getVotes(jsessionId, voteId, new HttpBaseCallBack() {
            @Override
            public void success(Object object, Response response) {
                // The reply object is cast to VoteModel unchecked, so any other type throws
                // ClassCastException here.
                handleSuccess((VoteModel)object, response);
            }

            public void handleSuccess(VoteModel voteModel, Response response) {
                super.success(voteModel, response);
                if (listener != null) {
                    listener.onDataLoaded(voteModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Base failure handling runs first, and the listener gets no error details, only
                // onLoadFailed.
                super.failure(error);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
