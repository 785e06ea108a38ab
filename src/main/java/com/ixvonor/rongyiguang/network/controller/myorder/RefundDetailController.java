/*
 * Fetches the detail of one refund. The caller assigns the public refundParam and then calls
 * loadData. fetchFromNetwork turns that parameter into a JSON body and sends it together with the
 * session id as its own argument. The reply passes through the base callback before the listener
 * gets the RefundDetailModel. A null parameter or a failed request both end in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.RefundDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RefundDetailParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 退款详情获取Controller
 * 用于获取退款详细信息
 */
public class RefundDetailController extends BaseHttpController<RefundDetailModel> {
    
    public RefundDetailParam refundParam;
    
    public RefundDetailController(UiDisplayListener<RefundDetailModel> listener) {
        super(listener);
    }
    
    /**
     * Only delegates, so refundParam must already be set when this is called.
     */
    @Override
    public void loadData() {
        super.loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        // Without a parameter no request is made and failure is reported immediately.
        if (refundParam != null) {
            TypedInput params = createJsonBody(refundParam.toJson());
            AppApplication.getApiService().getRefundDetail(getJsessionId(), params, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleRefundDetailSuccess((RefundDetailModel) o, response);
                }
                
                /**
                 * 处理退款详情获取成功回调
                 */
                public void handleRefundDetailSuccess(RefundDetailModel model, Response response) {
                    // super refers to HttpBaseCallBack, so the base success logic runs before the
                    // listener is notified.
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
