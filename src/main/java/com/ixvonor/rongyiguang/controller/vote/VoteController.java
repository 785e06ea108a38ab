/*
 * Sends a postVote request through the application's API service with the token stored under
 * "jsessionid" and the two ids fixed at construction, then passes the asynchronous result to an
 * optional UiDisplayListener. The ids cannot change, but the listener can be swapped at any time,
 * so one controller can serve repeated loadData calls.
 */
package com.ixvonor.rongyiguang.controller.vote;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VoteController {
    private final String mId;
    private final String mVoteId;

    private UiDisplayListener<VoteModel> uiDisplayListener;

    public VoteController(String id, String voteId) {
        mId = id;
        mVoteId = voteId;
    }

    public VoteController(String id, String voteId, UiDisplayListener<VoteModel> uiDisplayListener) {
        this(id, voteId);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<VoteModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * The token is read on every call rather than cached, so a value stored after construction is
     * still sent.
     */
    public void loadData() {
        String token = SharedPreferencesHelper.getInstance().getString("jsessionid");

        AppApplication.getAppNewApiService().postVote(token, mId, mVoteId, new HttpBaseCallBack<VoteModel>() {
            @Override
            public void success(VoteModel voteModel, Response response) {
                super.success(voteModel, response);
                // The listener field is read when the response arrives, so a listener set or
                // cleared after loadData decides who is told; with none, the result is dropped.
                if (null != uiDisplayListener) {
                    uiDisplayListener.onSuccessDisplay(voteModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (null != uiDisplayListener) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
