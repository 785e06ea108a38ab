/*
 * Fetches transaction details for a string of order numbers. setOrderNums stores the string and
 * starts loading. fetchFromNetwork builds a new TransactionDetailParam from it and the session id
 * on each call, serializes it and posts it. The callback runs the base success handling and then
 * passes the TransactionDetailModel to the listener. When the helper judges the string empty, or
 * the request fails, the listener gets onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.TransactionDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.TransactionDetailParam;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 交易详情获取Controller
 * 用于获取交易详情信息
 */
public class TransactionDetailController extends BaseHttpController<TransactionDetailModel> {
    
    /**
     * Sent as a single string; this class does not split or check its contents.
     */
    private String orderNums;
    
    public TransactionDetailController(UiDisplayListener<TransactionDetailModel> listener) {
        super(listener);
    }
    
    /**
     * 设置订单号列表并加载数据
     */
    public void setOrderNums(String orderNums) {
        this.orderNums = orderNums;
        loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        // An empty value sends nothing and reports failure in the else branch.
        if (StringHelper.isNotEmpty(orderNums)) {
            // Built fresh each time, so the session id is current for this request and no earlier
            // state carries over.
            TransactionDetailParam params = new TransactionDetailParam();
            params.orderNums = orderNums;
            params.jsessionid = getJsessionId();
            AppApplication.getApiService().getTransactionDetail(createJsonBody(params.toJson()), new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleTransactionDetailSuccess((TransactionDetailModel) o, response);
                }
                
                /**
                 * 处理交易详情获取成功回调
                 */
                public void handleTransactionDetailSuccess(TransactionDetailModel model, Response response) {
                    // super is HttpBaseCallBack's success, not this class's override, so the base
                    // logic runs and no loop occurs.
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
