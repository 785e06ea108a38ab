/*
 * Fetches vote data for one id through getVotes on the application's API service, sending the
 * token stored under "jsessionid", and hands the parsed VoteModel or a failure notice to an
 * optional UiDisplayListener. The listener can be set at construction or later through the setter,
 * and is checked only once the response arrives.
 */
package com.ixvonor.rongyiguang.controller.vote;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.VoteModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VotesController {
    private final String mId;

    private UiDisplayListener<VoteModel> uiDisplayListener;

    public VotesController(String id) {
        mId = id;
    }

    public VotesController(String id, UiDisplayListener<VoteModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<VoteModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // The token is looked up on each call, so the request uses whatever value is stored at
        // that moment.
        String token = SharedPreferencesHelper.getInstance().getString("jsessionid");

        AppApplication.getAppNewApiService().getVotes(token, mId, new HttpBaseCallBack<VoteModel>() {
            @Override
            public void success(VoteModel voteModel, Response response) {
                // The base callback handling runs first; the listener is notified afterwards, and
                // only if one is set when the response arrives, otherwise the result is discarded.
                super.success(voteModel, response);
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
