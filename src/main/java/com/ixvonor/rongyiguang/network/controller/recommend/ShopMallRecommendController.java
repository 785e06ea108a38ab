/*
 * Requests recommendations for one item through getShopMallRecommends and passes the result or a
 * failure to the listener. Besides the session ID and item ID, it sends two fixed string
 * arguments, so every call for an item is identical. reload repeats the same request.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.RecommendModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShopMallRecommendController extends BaseHttpController<RecommendModel> {
    /**
     * Fixed at construction and sent as given on every request.
     */
    private final String itemId;

    public ShopMallRecommendController(String itemId, UiDisplayListener<RecommendModel> listener) {
        super(listener);
        this.itemId = itemId;
    }

    @Override
    protected void fetchFromNetwork() {
        // itemId is not checked for emptiness here, so the request goes out with whatever value it
        // holds.
        AppApplication.getApiService().getShopMallRecommends(getJsessionId(), "v5_7", itemId, "1", new HttpBaseCallBack<RecommendModel>() {
            @Override
            public void success(RecommendModel recommendModel, Response response) {
                super.success(recommendModel, response);
                if (null != listener) {
                    listener.onDataLoaded(recommendModel);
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

    public void reload() {
        loadData();
    }

}
