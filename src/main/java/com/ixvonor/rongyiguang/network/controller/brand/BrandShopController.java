/*
 * Loads the shops for one brand, sending the brand id and a page number in a JSON body built by
 * BrandShopParam. refresh() resets the counter and loads. No method here advances the page, so
 * every request asks for the page set by resetPage().
 */
package com.ixvonor.rongyiguang.network.controller.brand;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BrandShopModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BrandShopParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class BrandShopController extends BasePageHttpController<BrandShopModel> {

    /**
     * Null after the no-arg constructor; it is copied into the request as it is.
     */
    private String brandId;
    public BrandShopController() {
        super();
    }

    public BrandShopController(String brandId, UiDisplayListener<BrandShopModel> listener) {
        super(listener);
        this.brandId = brandId;
    }

    public void refresh() {
        resetPage();
    }

    /**
     * Starts from 0, unlike the controllers that reset to 1, so isFirstPage() is false after a
     * refresh here.
     */
    @Override
    protected void resetPage() {
        currentPage = 0;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A fresh param is built for each request, so it always reflects the current brandId and
        // currentPage.
        BrandShopParam param = new BrandShopParam();
        param.brandId = brandId;
        param.currentPage = currentPage;

        TypedInput typedInput = createJsonBody(param.toJson());
        // Null only on an encoding failure; in that case the listener gets onLoadFailed() and no
        // request is sent.
        if (typedInput != null) {
            AppApplication.getApiService().getBrandShops(typedInput, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleBrandShops((BrandShopModel) o, response);
                }

                private void handleBrandShops(BrandShopModel brandShopModel, Response response) {
                    super.success(brandShopModel, response);

                    if (listener != null) {
                        listener.onDataLoaded(brandShopModel);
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
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
