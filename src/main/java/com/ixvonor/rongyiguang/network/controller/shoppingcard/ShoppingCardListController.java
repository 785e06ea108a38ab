/*
 * Loads the shopping cart's commodity list for the current session and hands the parsed
 * ShoppingCardModel to a UI listener. load only delegates to the inherited loadData.
 * fetchFromNetwork sends getShoppingCardCommodities a JSON body built from a BaseParam that
 * carries just the session id.
 */
package com.ixvonor.rongyiguang.network.controller.shoppingcard;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingCardModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.BaseParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 购物车列表
 */
public class ShoppingCardListController extends BaseHttpController<ShoppingCardModel> {
    public ShoppingCardListController(UiDisplayListener<ShoppingCardModel> listener) {
        super(listener);
    }

    public void load(){
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A new BaseParam is built on each fetch, so unlike the other controllers here there is no
        // null case and a request is always issued.
        BaseParam param = new BaseParam();
        param.jsessionid = getJsessionId();
        AppApplication.getApiService().getShoppingCardCommodities(createJsonBody(param.toJson()), new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                // The untyped result is cast to ShoppingCardModel; a body of any other type would
                // throw ClassCastException here.
                handleSuccess((ShoppingCardModel) o,response);
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(listener != null){
                    listener.onLoadFailed();
                }
            }

            public void handleSuccess(ShoppingCardModel model,Response response){
                super.success(model,response);
                if(listener != null){
                    listener.onDataLoaded(model);
                }
            }
        });
    }
}
