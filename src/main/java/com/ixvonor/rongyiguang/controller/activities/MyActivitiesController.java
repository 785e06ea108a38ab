/*
 * Pages through the signed-in user's own activities via the app API. Each request sends the
 * session id read at construction, the page number as a string and a fixed API version constant.
 * onRefresh restarts at page 1 and onLoadMore asks for the next page. The failure callback undoes
 * a failed advance, so the next onLoadMore retries the same page.
 */
package com.ixvonor.rongyiguang.controller.activities;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.MyActivitiesModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyActivitiesController {
    private int mCurrentPage = 1;
    private String sessionId;
    private UiDisplayListener<MyActivitiesModel> mUiDisplayListener;

    public MyActivitiesController(UiDisplayListener<MyActivitiesModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<MyActivitiesModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void onLoadData(final int page) {
        // The final page parameter lets the callback know which page this reply belongs to,
        // regardless of later changes to mCurrentPage.
        AppApplication.getAppNewApiService().getActivities(sessionId, String.valueOf(page), AppApiContact.API_VERSION_V5_6, new HttpBaseCallBack<MyActivitiesModel>() {
            @Override
            public void success(MyActivitiesModel myActivitiesModel, Response response) {
                super.success(myActivitiesModel, response);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onSuccessDisplay(myActivitiesModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onFailDisplay();
                }
                // Rolls back only while this page is still the current one. If a refresh reset
                // mCurrentPage to 1 while page 4 was loading, the late failure for page 4 leaves
                // it at 1. A failed page 1 is never taken below 1.
                if (page > 1 && mCurrentPage == page) {
                    mCurrentPage--;
                }
            }
        });
    }

    public void onRefresh() {
        mCurrentPage = 1;
        onLoadData(mCurrentPage);
    }

    public void onLoadMore() {
        // The page is incremented before the request and rolled back on failure, once the
        // listener has seen the failed page. For example, a failed load from page 3 leaves
        // getCurrentPage at 3.
        ++mCurrentPage;
        onLoadData(mCurrentPage);
    }
}
