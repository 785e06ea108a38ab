/*
 * Creates an order from the shopping cart through the API service and passes the returned
 * ShoppingCardOrderModerModel to a UI listener. setParam keeps a ShoppingCardCreateOrderModerParam
 * and calls the inherited loadData. fetchFromNetwork sets the session id on that param and posts
 * it as JSON to createShoppingCardOrderModer. The callback's success goes to onDataLoaded and its
 * failure to onLoadFailed, and a null param also ends in onLoadFailed without a request.
 */
package com.ixvonor.rongyiguang.network.controller.shoppingcard;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingCardOrderModerModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ShoppingCardCreateOrderModerParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 创建购物车订单信息
 */
public class ShoppingCardOrderModerController extends BaseHttpController<ShoppingCardOrderModerModel> {
    private ShoppingCardCreateOrderModerParam param;

    public ShoppingCardOrderModerController(UiDisplayListener<ShoppingCardOrderModerModel> listener) {
        super(listener);
    }

    public void setParam(ShoppingCardCreateOrderModerParam param) {
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(param != null){
            // The session id is re-read and written into the param on every fetch, replacing any
            // value the caller put there.
            param.jsessionid = getJsessionId();
            AppApplication.getApiService().createShoppingCardOrderModer(createJsonBody(param.toJson()), new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((ShoppingCardOrderModerModel) o,response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if(listener != null){
                        listener.onLoadFailed();
                    }
                }

                // handleSuccess is not an override; it only gives the cast model a typed path
                // through the base success handling and on to the listener.
                public void handleSuccess(ShoppingCardOrderModerModel model,Response response){
                    super.success(model,response);
                    if(listener != null){
                        listener.onDataLoaded(model);
                    }
                }
            });
        }
        else{
            if(listener != null){
                listener.onLoadFailed();
            }
        }
    }
}
