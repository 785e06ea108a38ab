/*
 * Sends updated order details to the API service and tells a UI listener whether the update went
 * through. setParam stores an UpdateOrderDetailParam and calls the inherited loadData.
 * fetchFromNetwork adds the session id and posts the param's JSON to updateOrderDetail. It
 * forwards the parsed BaseMetaModel to onDataLoaded, or a request error to onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.shoppingcard;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.UpdateOrderDetailParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 更新订单详情
 */
public class UpdateOrderDetailController extends BaseHttpController<BaseMetaModel> {
    private UpdateOrderDetailParam param;


    public UpdateOrderDetailController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    /**
     * The param must be assigned before loadData, because fetchFromNetwork reads this field;
     * calling with null makes it report onLoadFailed without a request.
     */
    public void setParam(UpdateOrderDetailParam param) {
        this.param = param;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if(param != null){
            param.jsessionid = getJsessionId();
            AppApplication.getApiService().updateOrderDetail(createJsonBody(param.toJson()), new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((BaseMetaModel) o,response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    // The listener is optional; with none attached, failures and results are
                    // handled only by the base callback.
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
