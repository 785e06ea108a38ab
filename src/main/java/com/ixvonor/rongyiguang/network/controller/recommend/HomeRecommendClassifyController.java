/*
 * Requests the home recommendation categories and hands the result or a failure to the listener
 * given at construction. The only argument is a fixed version string, with no session ID or other
 * parameters, so every call sends the same request. reload simply repeats it.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.HomeClassifyModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeRecommendClassifyController extends BaseHttpController<HomeClassifyModel> {

    public HomeRecommendClassifyController(UiDisplayListener<HomeClassifyModel> listener) {
        super(listener);
    }

    public void reload() {
        this.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The version string is fixed in code and is the only value sent besides the callback.
        AppApplication.getApiService().getHomeRecommendClassify("v5_1", new HttpBaseCallBack<HomeClassifyModel>() {
            @Override
            public void success(HomeClassifyModel homeClassifyModel, Response response) {
                super.success(homeClassifyModel, response);
                // A null listener means the result is dropped after the base callback has handled
                // it.
                if (null != listener) {
                    listener.onDataLoaded(homeClassifyModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (null != listener) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
