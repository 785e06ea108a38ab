package com.ixvonor.rongyiguang.network.controller.guide;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingGuideInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fetches shop guide details for a user. Setting the user id triggers the request immediately.
 */
public class ShopGuideInfoController extends BaseHttpController<ShoppingGuideInfoModel> {

    public ShopGuideInfoController(UiDisplayListener<ShoppingGuideInfoModel> listener) {
        super(listener);
    }

    private String userId;

    /**
     * Each call issues a new request, even when the id is the same.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A null or empty id reports failure at once, without a network call.
        if (StringHelper.isNotEmpty(userId)) {
            StringBuilder sb = new StringBuilder();
            // The body is built by hand, e.g. userId "42" gives {"userId":"42"}.
            sb.append("{\"userId\":\"").append(userId)
                    .append("\"}");
            // The session id goes in as its own argument, separate from the body.
            AppApplication.getApiService().getShopGuideInfo(
                    getJsessionId(),
                    createJsonBody(sb.toString()),
                    new HttpBaseCallBack<ShoppingGuideInfoModel>() {
                        @Override
                        public void success(ShoppingGuideInfoModel shoppingGuideInfoModel, Response response) {
                            // Base callback handling runs first, then the listener is notified if
                            // one is still set.
                            super.success(shoppingGuideInfoModel, response);
                            if (listener != null) {
                                listener.onDataLoaded(shoppingGuideInfoModel);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            super.failure(error);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }
                    }
            );
        } else if (listener != null) {
            listener.onLoadFailed();
        }
    }
}
