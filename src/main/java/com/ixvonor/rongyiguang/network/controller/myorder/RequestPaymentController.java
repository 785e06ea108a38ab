/*
 * Requests payment information for an order. setPaymentParam or setPaymentParamWithLog stores the
 * parameter, and optionally a click log, and starts loading. fetchFromNetwork serializes the
 * parameter to JSON and sends it with the log's page, forum and channel fields and the session id.
 * A default ClickLog is created when none was given, and it is then kept for later requests.
 * Results reach the listener through the callback, and a null parameter or a failed call ends in
 * onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.RequestPaymentModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.RequestPaymentParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 请求支付Controller
 * 用于发起支付请求获取支付信息
 */
public class RequestPaymentController extends BaseHttpController<RequestPaymentModel> {
    
    private RequestPaymentParam paymentParam;
    /**
     * Persists across requests: once set or defaulted, it is reused by every later fetch until
     * replaced.
     */
    private ClickLog clickLog;
    
    public RequestPaymentController(UiDisplayListener<RequestPaymentModel> listener) {
        super(listener);
    }
    
    /**
     * 设置支付参数并加载数据
     */
    public void setPaymentParam(RequestPaymentParam paymentParam) {
        this.paymentParam = paymentParam;
        loadData();
    }
    
    /**
     * 设置支付参数和点击日志并加载数据
     */
    public void setPaymentParamWithLog(RequestPaymentParam paymentParam, ClickLog clickLog) {
        this.paymentParam = paymentParam;
        this.clickLog = clickLog;
        loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        if (paymentParam != null) {
            TypedInput params = createJsonBody(paymentParam.toJson());
            // The log's fields are read below, so a null log is replaced by a new ClickLog;
            // because it is stored in the field, the same default object is reused on later calls.
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            
            // The channel field is sent here, while the order-submit request sends content in that
            // position.
            AppApplication.getApiService().requestPayment(clickLog.page, clickLog.forum, clickLog.channel, 
                    getJsessionId(), params, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handlePaymentSuccess((RequestPaymentModel) o, response);
                }
                
                /**
                 * 处理支付请求成功回调
                 */
                public void handlePaymentSuccess(RequestPaymentModel model, Response response) {
                    // super is HttpBaseCallBack's success, so the base handling runs before the
                    // listener receives the model.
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
