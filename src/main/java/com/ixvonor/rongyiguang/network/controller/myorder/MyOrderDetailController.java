/*
 * Loads the detail of one order. setDetailParam stores the parameter and starts loading straight
 * away. fetchFromNetwork then writes the current session id into that same parameter object,
 * serializes it to JSON and posts it, instead of passing the session id as a separate argument.
 * The callback runs the base success handling and then hands the OrderModelDetailModel to the
 * listener, and both failure paths, including a null parameter, end in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.OrderModelDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.OrderDetailForCartParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 订单详情获取Controller
 * 用于获取订单详情信息
 */
public class MyOrderDetailController extends BaseHttpController<OrderModelDetailModel> {
    
    private OrderDetailForCartParam detailParam;
    
    public MyOrderDetailController(UiDisplayListener<OrderModelDetailModel> listener) {
        super(listener);
    }
    
    /**
     * 设置订单详情参数并加载数据
     */
    public void setDetailParam(OrderDetailForCartParam detailParam) {
        this.detailParam = detailParam;
        loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        if (detailParam != null) {
            // The session id has to be set before toJson because the body is built from the
            // parameter's fields at that moment; this also changes the caller's object.
            detailParam.jsessionid = getJsessionId();
            TypedInput params = createJsonBody(detailParam.toJson());
            AppApplication.getApiService().getOrderDetail(params, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleDetailSuccess((OrderModelDetailModel) o, response);
                }
                
                /**
                 * 处理订单详情获取成功回调
                 */
                public void handleDetailSuccess(OrderModelDetailModel model, Response response) {
                    // super here is HttpBaseCallBack's success, not the override above, so there
                    // is no recursion.
                    super.success(model, response);
                    if (listener != null) {
                        listener.onDataLoaded(model);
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
    }
}
