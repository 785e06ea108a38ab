/*
 * Queries the payment result for one out-trade id and reports it to an optional UiDisplayListener.
 * loadData reads the stored session id and calls payOrderSuccess. The callback lets the base
 * callback run its own handling first, then forwards the result model on success or signals a
 * failure.
 */
package com.ixvonor.rongyiguang.controller.order;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.OrderSuccessDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 查询支付结果
 */
public class OrderPaySuccessController {
    private UiDisplayListener<OrderSuccessDetailModel> uiDisplayListener;
    /**
     * Fixed by the constructor, so each payment to check needs its own instance; loadData can be
     * repeated to poll the same id.
     */
    private final String mId;

    public OrderPaySuccessController(String outTradeId) {
        mId = outTradeId;
    }

    public OrderPaySuccessController(String outTradeId,
            UiDisplayListener<OrderSuccessDetailModel> uiDisplayListener) {
        this(outTradeId);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<OrderSuccessDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {

        // Fetched per call rather than at construction, so repeated queries use the session
        // current at that moment.
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().payOrderSuccess(sessionId, mId, new HttpBaseCallBack<OrderSuccessDetailModel>() {
            @Override
            public void success(OrderSuccessDetailModel model, Response response) {
                super.success(model, response);
                if (uiDisplayListener != null){
                    uiDisplayListener.onSuccessDisplay(model);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null){
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }

}
