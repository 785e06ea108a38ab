/*
 * Removes a commodity from the shopping cart on the server and reports the result to a UI
 * listener. deleteCommodity2 stores the CommodityCount that identifies the item and calls the
 * inherited loadData. fetchFromNetwork serializes it to JSON and posts it with the session id, and
 * the server replies with a generic InfoBaseModel.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.CommodityCount;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 删除购物车中商品
 */
public class ShoppingCartDeleteCommodityController extends BaseHttpController<InfoBaseModel> {

    /**
     * Holds the item to delete between deleteCommodity2 and fetchFromNetwork. Null means no item
     * was given.
     */
    private CommodityCount commodityCount;

    public ShoppingCartDeleteCommodityController(UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
    }

    public void deleteCommodity2(CommodityCount commodityCount){
        this.commodityCount = commodityCount;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(commodityCount != null){
            // The JSON body is built only after the null check, since toJson needs an object to be
            // called on.
            TypedInput typedInput = createJsonBody(commodityCount.toJson());
            if(typedInput != null)
                AppApplication.getApiService().deleteCommodity(getJsessionId(), typedInput, new HttpBaseCallBack<InfoBaseModel>() {
                    @Override
                    public void success(InfoBaseModel infoBaseModel, Response response) {
                        super.success(infoBaseModel, response);
                        if(listener != null)
                            listener.onDataLoaded(infoBaseModel);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);
                        if(listener != null)
                            listener.onLoadFailed();
                    }
                });
        }else{
            // With no item set, no request is sent and the listener is told the load failed.
            if(listener != null)
                listener.onLoadFailed();
        }

    }
}
