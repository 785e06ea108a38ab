/*
 * Loads a shop's shopping guides page by page. The shop id is fixed at construction. refresh goes
 * through resetPage to restart at page 0, and loadNextPage advances the inherited currentPage
 * counter before loading. fetchFromNetwork packs the page and shop id into a ShoppingGuideParam
 * and delivers each ShoppingGuideModel reply or a failure to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.other;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingGuideModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.ShoppingGuideParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取店铺导购员网络请求
 */
public class ShoppingGuideController extends BasePageHttpController<ShoppingGuideModel> {

    /**
     * Set only in the constructor, so a controller built with a null or empty id fails every load
     * without sending a request.
     */
    private String shopId;

    public ShoppingGuideController(String shopId, UiDisplayListener<ShoppingGuideModel> listener) {
        super(listener);
        this.shopId = shopId;
    }

    public void refresh() {
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 0;
        loadData();
    }

    public void loadNextPage() {
        // Incremented before loading, so the request built afterwards reads the new page. After
        // refresh requests page 0, two calls request pages 1 and 2.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(shopId)) {
            ShoppingGuideParam param = new ShoppingGuideParam();
            // Only the page number goes into the body. Each reply is passed to the listener as is,
            // and nothing here merges pages.
            param.currentPage = currentPage;
            param.shopMId = shopId;
            AppApplication.getApiService().getShoppingGuides(getJsessionId(),
                    createJsonBody(param.toJson()), new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((ShoppingGuideModel) o, response);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            super.failure(error);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }

                        public void handleSuccess(ShoppingGuideModel t, Response response) {
                            super.success(t, response);
                            if (listener != null) {
                                listener.onDataLoaded(t);
                            }
                        }
                    });
        } else if (listener != null) {
            listener.onLoadFailed();
        }
    }

}
