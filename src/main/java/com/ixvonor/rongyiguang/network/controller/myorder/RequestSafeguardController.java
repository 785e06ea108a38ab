/*
 * Submits an after-sales safeguard request. The caller sets the public safeguardParam and then
 * calls loadData. fetchFromNetwork serializes that parameter to JSON and sends it along with the
 * session id as a separate argument. The callback runs the base success handling and then gives
 * the RequestSafeguardModel to the listener. A null parameter or a failed request both end in
 * onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.RequestSafeguardModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RequestSafeguardParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 请求售后保障Controller
 * 用于提交售后保障申请
 */
public class RequestSafeguardController extends BaseHttpController<RequestSafeguardModel> {
    
    public RequestSafeguardParam safeguardParam;
    
    public RequestSafeguardController(UiDisplayListener<RequestSafeguardModel> listener) {
        super(listener);
    }
    
    /**
     * Pure delegation, so safeguardParam has to be assigned before calling.
     */
    @Override
    public void loadData() {
        super.loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        // With no parameter nothing is sent, and the listener learns of failure at once.
        if (safeguardParam != null) {
            TypedInput params = createJsonBody(safeguardParam.toJson());
            AppApplication.getApiService().requestSafeguard(getJsessionId(), params, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSafeguardSuccess((RequestSafeguardModel) o, response);
                }
                
                /**
                 * 处理售后保障请求成功回调
                 */
                public void handleSafeguardSuccess(RequestSafeguardModel model, Response response) {
                    // super here is HttpBaseCallBack's method, so the base success logic runs and
                    // the override is not called again.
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
