/*
 * Fetches the shop list for one activity id, fixed at construction, and hands the resulting model
 * or a failure to the UI listener. reload() goes through the base loadData(), so an offline device
 * gets onLoadFailed() without any request being made.
 */
package com.ixvonor.rongyiguang.network.controller.applyshop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShopMallModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityApplyShopController extends BaseHttpController<ShopMallModel> {

    private final String activityId;

    public ActivityApplyShopController(String activityId, UiDisplayListener<ShopMallModel> listener) {
        super(listener);
        this.activityId = activityId;
    }
    /**
     * Public entry point, since the base loadData() is protected; each call starts a fresh request
     * with the same activityId.
     */
    public void reload() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().getActivityShops(activityId, new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                // The cast assumes the API call yields a ShopMallModel; any other type throws
                // ClassCastException here.
                handleShopMall((ShopMallModel) o, response);
            }

            private void handleShopMall(ShopMallModel shopMallModel, Response response) {
                super.success(shopMallModel, response);

                // The listener may be null, or replaced via setListener() before the response
                // arrives, hence the guard.
                if (listener != null) {
                    listener.onDataLoaded(shopMallModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);

                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }

}
