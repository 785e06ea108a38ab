/*
 * Asks the API service to delete commodities from the shopping cart and reports the result to a UI
 * listener. setParam keeps the DeleteShoppingCardCommodityParam and calls loadData.
 * fetchFromNetwork then fills in the session id, serializes the param to a JSON body and passes it
 * to deleteShoppingCardCommodities. Its callback forwards the parsed BaseMetaModel to
 * onDataLoaded, or a request error to onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.shoppingcard;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.DeleteShoppingCardCommodityParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 删除购物车商品
 */
public class ShoppingCardDeleteCommodityController extends BaseHttpController<BaseMetaModel> {
    private DeleteShoppingCardCommodityParam param;

    public ShoppingCardDeleteCommodityController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    public void setParam(DeleteShoppingCardCommodityParam param) {
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // With no param set, no request is sent and the listener is told onLoadFailed at once.
        if(param != null){
            param.jsessionid = getJsessionId();
            AppApplication.getApiService().deleteShoppingCardCommodities(createJsonBody(param.toJson()), new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((BaseMetaModel) o,response);
                }

                @Override
                public void failure(RetrofitError error) {
                    // The base class's failure handling runs before the listener is notified; the
                    // RetrofitError itself is not passed on to the listener.
                    super.failure(error);
                    if(listener != null){
                        listener.onLoadFailed();
                    }
                }

                public void handleSuccess(BaseMetaModel model,Response response){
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
