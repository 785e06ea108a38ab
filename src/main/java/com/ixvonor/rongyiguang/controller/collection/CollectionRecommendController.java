/*
 * Loads the user's collected recommendations ten per page, passing the v5.6 API version constant.
 * mPage holds the paging state: a refresh restarts at one, and next adds one before each request.
 * Results go to the display listener.
 */
package com.ixvonor.rongyiguang.controller.collection;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * used to get user's collection recommend
 */
public class CollectionRecommendController {
    private UiDisplayListener<RecommendModel> mUiDisplayListener;
    /**
     * Captured once in the constructor, so this instance does not see a session change made
     * afterwards.
     */
    private final String sessionId;
    /**
     * Starts at 1, so calling loadNext first requests page 2.
     */
    private int mPage = 1;

    public CollectionRecommendController(UiDisplayListener<RecommendModel> uiDisplayListener){
        mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<RecommendModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public int getPage(){
        return mPage;
    }

    public void loadRefresh() {
        mPage = 1;
        loadData();
    }

    public void loadNext() {
        mPage++;
        loadData();
    }

    private void loadData(){
        // Page and page size are passed as separate string arguments rather than a map. For
        // example, page 4 is sent as "4" with size "10".
        AppApplication.getAppNewApiService().getCollectionRecommends(sessionId, "" + mPage, "10", AppApiContact.API_VERSION_V5_6, new HttpBaseCallBack<RecommendModel>() {
            @Override
            public void success(RecommendModel recommendModel, Response response) {
                super.success(recommendModel, response);
                if(mUiDisplayListener != null){
                    mUiDisplayListener.onSuccessDisplay(recommendModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(mUiDisplayListener != null){
                    mUiDisplayListener.onFailDisplay();
                }

            }
        });
    }
}
