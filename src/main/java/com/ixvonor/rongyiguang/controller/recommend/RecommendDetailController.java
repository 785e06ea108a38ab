/*
 * Fetches the detail of one recommendation by id and hands it to an optional UiDisplayListener.
 * The session id is captured once in the constructor. Every loadData call on an instance therefore
 * sends that same session, even after the stored value changes.
 */
package com.ixvonor.rongyiguang.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.RecommendDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendDetailController {

    private UiDisplayListener<RecommendDetailModel> uiDisplayListener;

    private final String mId;
    /**
     * Defaults to an empty string when no session is stored, so the request always carries a value
     * for it.
     */
    private final String sessionId;

    public RecommendDetailController(String id){
        mId = id;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid", "");
    }

    public RecommendDetailController(String id,UiDisplayListener<RecommendDetailModel> uiDisplayListener){
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<RecommendDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * Can be called repeatedly; each call issues a fresh request with the id and session fixed at
     * construction.
     */
    public void loadData() {
        AppApplication.getAppNewApiService().getRecommendDetail(sessionId, mId, new HttpBaseCallBack<RecommendDetailModel>() {
            @Override
            public void success(RecommendDetailModel model, Response response) {
                super.success(model,response);
                if(uiDisplayListener != null){
                    uiDisplayListener.onSuccessDisplay(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(uiDisplayListener != null){
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
