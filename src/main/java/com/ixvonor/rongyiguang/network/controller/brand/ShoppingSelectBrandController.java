/*
 * Searches brands for shopping with criteria supplied by the caller, one page at a time, and
 * reports each result or a failure to the listener. search() stores the param and loads page 1;
 * loadNextPage() loads the page after it. Before each request, the page number and session id are
 * written into the stored param. Its JSON therefore carries both, and nothing else is passed to
 * the API call.
 */
package com.ixvonor.rongyiguang.network.controller.brand;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingSelectBrandModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.ShoppingSelectBrandParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ShoppingSelectBrandController extends BasePageHttpController<ShoppingSelectBrandModel> {

    /**
     * Same object the caller passed to search(); fetchFromNetwork() writes currentPage and
     * jsessionid into it, so the caller sees those changes.
     */
    private ShoppingSelectBrandParam param;

    public ShoppingSelectBrandController(UiDisplayListener<ShoppingSelectBrandModel> listener) {
        super(listener);
    }

    public void search(ShoppingSelectBrandParam param) {
        this.param = param;
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    /**
     * After search(p), one call makes the next request carry p.currentPage = 2.
     */
    public void loadNextPage() {
        currentPage += 1;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (param != null) {
            // Written just before serialising, so the body always matches the counter at send
            // time.
            param.currentPage = currentPage;
            // Read fresh from preferences for each request, since the API call takes no separate
            // session argument.
            param.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(param.toJson());
            // Null only on an encoding failure; then no request is sent.
            if (typedInput != null) {
                AppApplication.getApiService().getShoppingSelectBrand(typedInput, new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleShoppingSelectBrands((ShoppingSelectBrandModel) o, response);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);

                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }

                    private void handleShoppingSelectBrands(ShoppingSelectBrandModel shoppingSelectBrandModel, Response response) {
                        super.success(shoppingSelectBrandModel, response);
                        if (listener != null) {
                            listener.onDataLoaded(shoppingSelectBrandModel);
                        }
                    }
                });
            } else {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        } else {
            // Reached when search() has not been called yet.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

}
