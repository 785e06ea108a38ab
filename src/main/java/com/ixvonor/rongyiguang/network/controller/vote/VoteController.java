/*
 * Posts the user's chosen option for one vote and passes the server's VoteModel reply, or a
 * failure, to the UiDisplayListener given at construction. The vote id is fixed for each
 * controller, while the option id changes with each submission. fetchFromNetwork sends both ids
 * along with the session id from getJsessionId.
 */
package com.ixvonor.rongyiguang.network.controller.vote;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VoteController extends BaseHttpController<VoteModel> {

    /**
     * Fixed for the controller's life, so every submission goes to this same vote.
     */
    private final String voteId;

    /**
     * Set by submitVote and read by fetchFromNetwork. It is null until the first submission, so it
     * is stored before loadData is called.
     */
    private String voteOptionId;

    public VoteController(String voteId, UiDisplayListener<VoteModel> callBack) {
        super(callBack);
        this.voteId = voteId;
    }

    public void submitVote(String voteOptionId) {
        this.voteOptionId = voteOptionId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().postVote(getJsessionId(), voteId, voteOptionId, new HttpBaseCallBack() {
            @Override
            public void success(Object object, Response response) {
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
                super.failure(error);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
