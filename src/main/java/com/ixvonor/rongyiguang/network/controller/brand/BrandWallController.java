/*
 * Loads the brand wall page by page with the session id and reports each page or a failure to the
 * listener. refresh() restarts at page 1 and loadNextPage() moves one page on. Both go through the
 * base network check before fetchFromNetwork().
 */
package com.ixvonor.rongyiguang.network.controller.brand;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BrandWallModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BaseListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BrandWallController extends BasePageHttpController<BrandWallModel> {

    /**
     * Uses the base no-arg constructor, so the listener stays null until setListener() is called.
     */
    public BrandWallController() {
    }

    /**
     * Calls setListener() after the implicit no-arg super(), which has the same effect as passing
     * the listener to the base constructor.
     */
    public BrandWallController(UiDisplayListener<BrandWallModel> listener) {
        setListener(listener);
    }

    public void refresh() {
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;

        loadData();
    }

    /**
     * The counter advances before the network check, so it moves on even when loadData() reports a
     * failure; nothing here rolls it back.
     */
    public void loadNextPage() {
        currentPage += 1;

        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The page travels in the JSON body, so loadNextPage() asks for the page after the last.
        BaseListParam param = new BaseListParam();
        // A fresh BaseListParam is built on each call and carries only the page.
        param.currentPage = currentPage;
        AppApplication.getApiService().brandWall(getJsessionId(), createJsonBody(param.toJson()), new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleBrandWall((BrandWallModel) o, response);
            }

            private void handleBrandWall(BrandWallModel brandWallModel, Response response) {
                super.success(brandWallModel, response);

                if (listener != null) {
                    listener.onDataLoaded(brandWallModel);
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
