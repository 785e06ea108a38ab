/*
 * Fetches the list of refund types with nothing but the session id. loadData can be called without
 * any setup. The callback runs the base success handling and then passes the RefundTypeModel to
 * the listener, and a failed request ends in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.RefundTypeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 退款类型获取Controller
 * 用于获取退款类型列表
 */
public class RefundTypeController extends BaseHttpController<RefundTypeModel> {
    
    public RefundTypeController(UiDisplayListener<RefundTypeModel> listener) {
        super(listener);
    }
    
    @Override
    public void loadData() {
        super.loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        // There is no parameter check because the request needs no input beyond the session id.
        AppApplication.getApiService().refundType(getJsessionId(), new HttpBaseCallBack() {
            @Override
            public void success(Object o, Response response) {
                handleRefundTypeSuccess((RefundTypeModel) o, response);
            }
            
            /**
             * 处理退款类型获取成功回调
             */
            public void handleRefundTypeSuccess(RefundTypeModel model, Response response) {
                // super targets HttpBaseCallBack, so the base handling runs first and the override
                // is not re-entered.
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
