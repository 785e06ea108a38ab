/*
 * Loads recommendations for one shop mall id and passes them to an optional UiDisplayListener. The
 * session id is read once, during construction with a listener. It is then reused by every
 * loadData call, which sends it with API_VERSION_V5_6, the id and a fixed "1".
 */
package com.ixvonor.rongyiguang.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShopMallRecommendController {
    /**
     * Assigned only by the two-argument constructor; after the one-argument constructor it stays
     * null when loadData sends it.
     */
    private String sessionId;
    private UiDisplayListener<RecommendModel> uiDisplayListener;

    private final String mId;

    public ShopMallRecommendController(String id){
        mId = id;
    }

    public ShopMallRecommendController(String id,UiDisplayListener<RecommendModel> uiDisplayListener){
        this(id);
        this.uiDisplayListener = uiDisplayListener;
        // Read once here, after the listener is stored. A later login is reflected only by a newly
        // built controller.
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<RecommendModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        AppApplication.getAppNewApiService().getShopMallRecommends(sessionId,AppApiContact.API_VERSION_V5_6, mId,"1", new HttpBaseCallBack<RecommendModel>() {
            @Override
            public void success(RecommendModel recommendModel, Response response) {
                super.success(recommendModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(recommendModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
