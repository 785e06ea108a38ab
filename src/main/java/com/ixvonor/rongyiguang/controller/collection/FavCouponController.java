/*
 * Toggles whether a coupon is in the user's favourites and queries whether it is. Two separate
 * listeners keep the results apart: loadData reports the toggle result to uiDisplayListener, and
 * isCouponFav reports the current state to uiFavListener. This lets one screen run both without
 * mixing the results. Both methods read the session id from preferences on each call.
 */
package com.ixvonor.rongyiguang.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.BaseModel;
import com.ixvonor.rongyiguang.model.CouponFavModel;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FavCouponController {
    /**
     * Typed as BaseModel but receives the DefaultModel from the toggle request. DefaultModel must
     * be assignable to BaseModel for onSuccessDisplay to accept it.
     */
    private UiDisplayListener<BaseModel> uiDisplayListener;
    private UiDisplayListener<CouponFavModel> uiFavListener;

    public FavCouponController(){}

    public FavCouponController(UiDisplayListener<BaseModel> uiDisplayListener){
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<BaseModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiFavListener(UiDisplayListener<CouponFavModel> uiFavListener) {
        this.uiFavListener = uiFavListener;
    }

    /**
     * The flag is inverted from isFav: true sends "0" and false sends "1". FavMallController uses
     * the opposite mapping, so a caller's flag cannot be passed to both unchanged.
     */
    public void loadData(boolean isFav,String id){
        String token = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getCouponFav(token, id, isFav ? "0" : "1",new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel baseModel, Response response) {
                super.success(baseModel, response);
                if(uiDisplayListener != null){
                    uiDisplayListener.onSuccessDisplay(baseModel);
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

    /**
     * Takes the coupon id on each call rather than storing it. The result goes only to
     * uiFavListener, never to uiDisplayListener.
     */
    public void isCouponFav(String id){
        String token = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().isCouponFav(token, id, new HttpBaseCallBack<CouponFavModel>() {
            @Override
            public void success(CouponFavModel model, Response response) {
                super.success(model, response);
                if(uiFavListener != null){
                    uiFavListener.onSuccessDisplay(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(uiFavListener != null){
                    uiFavListener.onFailDisplay();
                }
            }
        });
    }
}
