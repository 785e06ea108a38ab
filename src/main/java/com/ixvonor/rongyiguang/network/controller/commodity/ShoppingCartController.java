/*
 * Loads the shopping cart for the current session and hands the model to a UI listener. refresh
 * and resetPage both set currentPage to 1 and call loadData. fetchFromNetwork sends only the
 * session id, so currentPage is not part of the request.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingCartModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取购物车列表
 */
public class ShoppingCartController extends BasePageHttpController<ShoppingCartModel> {

    public ShoppingCartController(UiDisplayListener<ShoppingCartModel> listener) {
        super(listener);
    }

    /**
     * Public entry point that just delegates to the protected resetPage.
     */
    public void refresh(){
        resetPage();
    }
    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // On success and on failure, the base callback runs first and then the listener is called
        // if one was given. With a null listener the result is silent.
        AppApplication.getApiService().getShoppingCart(getJsessionId(), new HttpBaseCallBack<ShoppingCartModel>() {
            @Override
            public void success(ShoppingCartModel shoppingCartModel, Response response) {
                super.success(shoppingCartModel, response);
                if(listener != null)
                    listener.onDataLoaded(shoppingCartModel);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if(listener != null)
                    listener.onLoadFailed();
            }
        });

    }
}
