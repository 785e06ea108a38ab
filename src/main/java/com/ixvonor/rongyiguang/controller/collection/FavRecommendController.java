/*
 * Toggles the favourite state of a recommendation and checks it. loadData uses the id given at
 * construction and reports to uiDisplayListener. isFav takes its id on each call and reports to
 * isFavDisplayListener, which keeps the toggle and status results separate. Both read the session
 * id from preferences each time they run.
 */
package com.ixvonor.rongyiguang.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FavRecommendController {
    /**
     * Used only by loadData. isFav uses its own argument instead, so the two can target different
     * recommendations.
     */
    private String mId;
    private UiDisplayListener<DefaultModel> uiDisplayListener;
    /**
     * Kept apart from uiDisplayListener so the status check and the toggle can run on the same
     * screen without their results being confused. Both listeners carry DefaultModel.
     */
    private UiDisplayListener<DefaultModel> isFavDisplayListener;

    public FavRecommendController(String id) {
        this.mId = id;
    }

    public FavRecommendController(String id, UiDisplayListener<DefaultModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setIsFavDisplayListener(UiDisplayListener<DefaultModel> isFavDisplayListener) {
        this.isFavDisplayListener = isFavDisplayListener;
    }

    public void loadData(boolean isFav) {
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // The flag is inverted from isFav, as in FavCouponController: true sends "0" and false
        // sends "1".
        AppApplication.getAppNewApiService().getRecommendFav(sessionId, mId, isFav ? "0" : "1", new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(defaultModel);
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

    public void isFav(String id) {
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // Nothing here interprets the response. The listener has to read the favourite state from
        // the DefaultModel itself.
        AppApplication.getAppNewApiService().isRecommendFav(sessionId, id, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if(isFavDisplayListener != null) {
                    isFavDisplayListener.onSuccessDisplay(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(isFavDisplayListener != null){
                    isFavDisplayListener.onFailDisplay();
                }
            }
        });
    }

}
