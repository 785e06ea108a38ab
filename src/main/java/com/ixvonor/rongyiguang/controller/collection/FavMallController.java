/*
 * Adds a mall or shop to the user's favourites or removes it. Type and id are fixed at
 * construction. loadData picks the mall or the shop endpoint from the type, sends the favourite
 * flag with the session id, and reports the response or failure to one display listener.
 */
package com.ixvonor.rongyiguang.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FavMallController {
    /**
     * Final together with mId, so each instance targets one mall or shop.
     */
    private final String mType;
    private final String mId;
    private UiDisplayListener<DefaultModel> uiDisplayListener;

    public FavMallController(String type,String id){
        this.mId = id;
        this.mType = type;
    }

    public FavMallController(String type,String id,UiDisplayListener<DefaultModel> uiDisplayListener){
        this(type,id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener){
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * Here isFav maps directly: true sends "1" and false sends "0". This is the reverse of the
     * coupon and recommendation controllers.
     */
    public void loadData(boolean isFav){
        String token = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // equals is called on the literal, so a null type does not throw. Only the exact string
        // Mall selects the mall endpoint; any other value, null included, goes to the shop
        // endpoint.
        if("Mall".equals(mType)){
            AppApplication.getAppNewApiService().getMallFav(token, mId, isFav ? "1" : "0", new HttpBaseCallBack<DefaultModel>() {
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
        }else{
            // The shop branch repeats the mall branch with an identical callback, so any change to
            // the callback handling has to be made in both.
            AppApplication.getAppNewApiService().getShopFav(token, mId, isFav ? "1": "0", new HttpBaseCallBack<DefaultModel>() {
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

    }
}
