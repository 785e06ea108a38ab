/*
 * Fetches after-sales safeguard information for a sub-order. The caller assigns the public
 * orderIdParam and calls loadData. fetchFromNetwork serializes that parameter to JSON and sends it
 * with the session id as its own argument. The reply passes through the base callback before the
 * listener receives the SafeguardInfoModel. A missing parameter or a failed request ends in
 * onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.SafeguardInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.SonOrderIdParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 售后保障信息获取Controller
 * 用于获取售后保障信息
 */
public class SafeguardInfoController extends BaseHttpController<SafeguardInfoModel> {
    
    public SonOrderIdParam orderIdParam;
    
    public SafeguardInfoController(UiDisplayListener<SafeguardInfoModel> listener) {
        super(listener);
    }
    
    /**
     * Adds nothing, so orderIdParam must be set before this runs.
     */
    @Override
    public void loadData() {
        super.loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        // Without a parameter no request is made, and failure is reported right away.
        if (orderIdParam != null) {
            TypedInput params = createJsonBody(orderIdParam.toJson());
            AppApplication.getApiService().safeguardInfo(getJsessionId(), params, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSafeguardInfoSuccess((SafeguardInfoModel) o, response);
                }
                
                /**
                 * 处理售后保障信息获取成功回调
                 */
                public void handleSafeguardInfoSuccess(SafeguardInfoModel model, Response response) {
                    // super refers to HttpBaseCallBack, so base handling happens first and there
                    // is no recursion into success.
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
