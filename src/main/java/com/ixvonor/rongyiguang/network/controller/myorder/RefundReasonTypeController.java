/*
 * Fetches the list of refund reason types. The request carries only the session id, so nothing has
 * to be set before loadData. The reply runs the base callback's success handling and is then given
 * to the listener, and a failed request ends in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.RefundReasonTypeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 退款原因类型获取Controller
 * 用于获取退款原因类型列表
 */
public class RefundReasonTypeController extends BaseHttpController<RefundReasonTypeModel> {
    
    public RefundReasonTypeController(UiDisplayListener<RefundReasonTypeModel> listener) {
        super(listener);
    }
    
    @Override
    public void loadData() {
        super.loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        // No parameter is involved, so there is no early-failure branch; every call to this method
        // sends a request.
        AppApplication.getApiService().refundReasonType(getJsessionId(), new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleRefundReasonTypeSuccess((RefundReasonTypeModel) o, response);
            }
            
            /**
             * 处理退款原因类型获取成功回调
             */
            public void handleRefundReasonTypeSuccess(RefundReasonTypeModel model, Response response) {
                // super is HttpBaseCallBack's success, not the overriding method, so this does not
                // loop back into itself.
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
    }
}
