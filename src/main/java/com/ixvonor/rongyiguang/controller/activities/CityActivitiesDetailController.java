/*
 * Loads the details of one city activity, identified by the id fixed at construction, from the app
 * API. The ActivitiesDetailModel or a failure is passed to a UI listener. The session token is
 * read on each loadData call and sent before the activity id, so calling loadData again refetches
 * the same activity with the current token.
 */
package com.ixvonor.rongyiguang.controller.activities;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ActivitiesDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 市活动活动详情
 */
public class CityActivitiesDetailController {
    private final String mId;
    private UiDisplayListener<ActivitiesDetailModel> uiDisplayListener;

    public void setUiDisplayListener(UiDisplayListener<ActivitiesDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public CityActivitiesDetailController(String id, UiDisplayListener<ActivitiesDetailModel> uiDisplayListener) {
        // Chains to the id-only constructor, so the final mId is set in one place before the
        // listener is stored.
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public CityActivitiesDetailController(String actId) {
        mId = actId;
    }

    public void loadData() {
        String userToken = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getCityActivitiesDetail(userToken, mId, new HttpBaseCallBack<ActivitiesDetailModel>() {
            @Override
            public void success(ActivitiesDetailModel activitiesDetailModel, Response response) {
                super.success(activitiesDetailModel, response);
                // The listener is looked up when the reply arrives, so one set through
                // setUiDisplayListener after loadData still receives it.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(activitiesDetailModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
