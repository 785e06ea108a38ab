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

    public ShoppingCartController(UiDisplayListener<ShoppingCartModel> uiDisplayListener) {
        super(uiDisplayListener);
    }

    public void refresh(){
        reloadFirstPage();
    }
    /**
     * Resets the page to 1 before each refresh. The cart request sends only the token, so the
     * whole cart arrives in one response.
     */
    @Override
    protected void reloadFirstPage() {
        currentPage = 1;
        startRequest();
    }

    @Override
    protected void doRequest() {
        // Both outcomes run the base callback first, then reach the listener only if one is
        // attached.
        AppApplication.getApiService().getShoppingCart(getToken(), new HttpBaseCallBack<ShoppingCartModel>() {
            @Override
            public void success(ShoppingCartModel shoppingCartModel, Response response) {
                super.success(shoppingCartModel, response);
                if(uiDisplayListener != null)
                    uiDisplayListener.onSuccessDisplay(shoppingCartModel);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if(uiDisplayListener != null)
                    uiDisplayListener.onFailDisplay();
            }
        });

    }
}
