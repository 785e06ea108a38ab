/*
 * Adds an item to the shopping cart by sending a caller-built AddShoppingCartParam as a JSON body.
 * addToCart stores the parameter and calls loadData. fetchFromNetwork stamps the current session
 * id into the parameter, serialises it and posts it, then reports the reply or failure to the
 * listener.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.AddShoppingCartParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 添加购物车接口
 */
public class AddShoppingCartController extends BaseHttpController<BaseMetaModel> {

    private AddShoppingCartParam cartParam;

    public AddShoppingCartController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }


    public void addToCart(AddShoppingCartParam cartParam) {
        this.cartParam = cartParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {

        // A null parameter or a null serialised body both end in onLoadFailed with no request
        // sent.
        if (cartParam != null) {
            // The session id travels inside the JSON body rather than as a separate argument, so
            // it must be set before serialising. This writes into the caller's object.
            cartParam.jsessionid = getJsessionId();
            TypedInput jsonInput = createJsonBody(cartParam.toJson());
            if (jsonInput != null) {
                AppApplication.getApiService().addShoppingCart(jsonInput, new HttpBaseCallBack<BaseMetaModel>() {
                    @Override
                    public void success(BaseMetaModel baseMetaModel, Response response) {
                        super.success(baseMetaModel, response);
                        if (listener != null) {
                            listener.onDataLoaded(baseMetaModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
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
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
