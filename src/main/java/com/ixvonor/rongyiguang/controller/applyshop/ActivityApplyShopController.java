/*
 * Fetches the shop data for one fixed id from the app's API service and hands the result to a
 * display listener. The id is fixed at construction, and the listener can be given then or later.
 * Each loadData call fires one asynchronous request, whose callback reports either the parsed
 * model or a bare failure.
 */
package com.ixvonor.rongyiguang.controller.applyshop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ShopMallModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * userd to get the applyshops    
 */
public class ActivityApplyShopController {
    /**
     * Id sent with every request. It is final, so one controller serves exactly one id.
     */
    private final String mId;
    private UiDisplayListener<ShopMallModel> uiDisplayListener;

    public ActivityApplyShopController(String id) {
        this.mId = id;
    }

    public ActivityApplyShopController(String id, UiDisplayListener<ShopMallModel> uiDisplayListener) {
        this(id);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ShopMallModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // The listener field is read when the callback runs, not when the request starts. Swapping
        // or clearing it in between redirects the result or drops it.
        AppApplication.getAppNewApiService().getActivityShops(mId, new HttpBaseCallBack<ShopMallModel>() {
            @Override
            public void success(ShopMallModel shopMallModel, Response response) {
                // The base callback's own handling runs first, before the UI is told.
                super.success(shopMallModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(shopMallModel);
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
