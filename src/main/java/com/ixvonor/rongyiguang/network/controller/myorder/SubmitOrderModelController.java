/*
 * Submits an order and returns the confirmation model. The caller sets the public submitParam,
 * then either calls loadData or calls setClickLog, which stores a log and loads. fetchFromNetwork
 * serializes the parameter and sends it with the log's page, forum and content fields and the
 * session id. A default ClickLog replaces a missing one and is then kept. The listener gets the
 * ConfirmOrderModel on success, and onLoadFailed follows a null parameter or a failed call.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.ConfirmOrderModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.SubmitOrderModelParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 提交订单模型Controller
 * 用于提交订单信息，完成下单流程
 */
public class SubmitOrderModelController extends BaseHttpController<ConfirmOrderModel> {
    
    /**
     * Must be assigned before setClickLog or loadData, since both start the request immediately.
     */
    public SubmitOrderModelParam submitParam;
    private ClickLog clickLog;
    
    public SubmitOrderModelController(UiDisplayListener<ConfirmOrderModel> listener) {
        super(listener);
    }
    
    @Override
    public void loadData() {
        super.loadData();
    }
    
    /**
     * 设置点击日志并加载数据
     */
    public void setClickLog(ClickLog clickLog) {
        this.clickLog = clickLog;
        loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        if (submitParam != null) {
            // The log's fields are read below; a null log becomes a new ClickLog that stays in the
            // field for later submits.
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            
            TypedInput params = createJsonBody(submitParam.toJson());
            // The content field is sent here, while the payment request sends channel in that
            // position.
            AppApplication.getApiService().submitOrderModel(clickLog.page, clickLog.forum, clickLog.content,
                    getJsessionId(), params, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSubmitOrderSuccess((ConfirmOrderModel) o, response);
                }
                
                /**
                 * 处理提交订单成功回调
                 */
                public void handleSubmitOrderSuccess(ConfirmOrderModel model, Response response) {
                    // super is HttpBaseCallBack's success, so the base handling runs before the
                    // listener is told.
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
