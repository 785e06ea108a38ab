/*
 * Submits an order comment. The caller fills the public commentParam and then calls loadData.
 * fetchFromNetwork serializes that parameter to a JSON body and sends it, with the session id
 * passed as a separate argument. The reply reaches an anonymous callback, which runs the base
 * callback's success handling and then hands the model to the listener. A missing parameter and a
 * failed call both end in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.TipInfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.MyOrderCommentParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 订单评论提交Controller
 * 用于提交用户对订单的评价信息
 */
public class MyOrderCommentController extends BaseHttpController<TipInfoBaseModel> {
    
    public MyOrderCommentParam commentParam;
    
    public MyOrderCommentController(UiDisplayListener<TipInfoBaseModel> listener) {
        super(listener);
    }
    
    /**
     * Adds nothing to the base behaviour, so commentParam must be assigned before this is called;
     * no setter in this class triggers loading.
     */
    @Override
    public void loadData() {
        super.loadData();
    }
    
    @Override
    protected void fetchFromNetwork() {
        // With no parameter no request is sent, and the listener is told of failure at once in the
        // else branch.
        if (commentParam != null) {
            TypedInput params = createJsonBody(commentParam.toJson());
            AppApplication.getApiService().upMyOrderComment(getJsessionId(), params, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleCommentSuccess((TipInfoBaseModel) o, response);
                }
                
                /**
                 * 处理订单评论提交成功回调
                 */
                public void handleCommentSuccess(TipInfoBaseModel model, Response response) {
                    // Inside the anonymous class super names HttpBaseCallBack, so this runs the
                    // base success handling instead of re-entering the overridden success above.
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
