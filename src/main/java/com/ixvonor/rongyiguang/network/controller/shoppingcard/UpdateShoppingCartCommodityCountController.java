/*
 * Sends a new commodity count to the API service when a cart item's quantity goes up or down, and
 * reports the result to a UI listener. setParam stores an UpdateCommodityCountParam and calls the
 * inherited loadData. fetchFromNetwork stamps the session id and posts the param as JSON to
 * updateCommodityCount. Success is routed to onDataLoaded and request errors to onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.shoppingcard;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.UpdateCommodityCountParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商品数量增加和减少的时候  发送修改指令
 */
public class UpdateShoppingCartCommodityCountController extends BaseHttpController<BaseMetaModel> {
    private UpdateCommodityCountParam param;

    public UpdateShoppingCartCommodityCountController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    /**
     * Each call replaces the stored param and calls loadData again, so a later fetch serializes
     * the most recent param.
     */
    public void setParam(UpdateCommodityCountParam param) {
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(param != null){
            param.jsessionid = getJsessionId();
            AppApplication.getApiService().updateCommodityCount(createJsonBody(param.toJson()), new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    // A reply body that is not a BaseMetaModel would throw ClassCastException at
                    // this cast.
                    handleSuccess((BaseMetaModel) o,response);
                }

                @Override
                public void failure(RetrofitError error) {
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
