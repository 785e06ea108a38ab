/*
 * Fetches home classification data at API_VERSION_V5_1 and delivers it to an optional
 * UiDisplayListener. The request takes no session, city or paging input, so every loadData call
 * asks for the same data and only the listener varies.
 */
package com.ixvonor.rongyiguang.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.HomeClassifyModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 首页分类标签
 */
public class HomeClassifyController {

    /**
     * Null after the no-argument constructor. Results are then fetched but dropped unless a
     * listener is set before the response arrives.
     */
    private UiDisplayListener<HomeClassifyModel> uiDisplayListener;

    public HomeClassifyController() {

    }

    public HomeClassifyController(UiDisplayListener<HomeClassifyModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<HomeClassifyModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        AppApplication.getAppNewApiService().getHomeClassify(AppApiContact.API_VERSION_V5_1, new HttpBaseCallBack<HomeClassifyModel>() {
           @Override
           public void success(HomeClassifyModel model, Response response) {
               super.success(model, response);
               if(uiDisplayListener != null){
                   uiDisplayListener.onSuccessDisplay(model);
               }
           }

           @Override
           public void failure(RetrofitError error) {
               // super.failure runs first, so the base callback's error handling happens even when
               // no listener is set.
               super.failure(error);
               if(uiDisplayListener != null){
                   uiDisplayListener.onFailDisplay();
               }
           }
       });
    }
}
