/*
 * Loads one order's detail from the new API service for a fixed order id. It uses the session id
 * captured when the controller was built and reports the model, or a failure, to an optional
 * listener.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.OrderListDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderDetailController {
    private UiDisplayListener<OrderListDetailModel> uiDisplayListener;
    private String sessionId;
    private final String mOrderId;

    public OrderDetailController(String orderId) {
        mOrderId = orderId;
        // The session is read once here. A logout afterwards does not change the id this instance
        // sends, so a new controller is needed once the session changes.
        this.sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public OrderDetailController(String orderId, UiDisplayListener<OrderListDetailModel> uiDisplayListener) {
        // Delegates so that both constructors set the order id and session the same way.
        this(orderId);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<OrderListDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * Safe to call repeatedly: each call requests the same order with the same session and reports
     * to whichever listener is set when the response arrives.
     */
    public void onLoadData() {
        AppApplication.getAppNewApiService().getOrderDetail(sessionId, mOrderId, new HttpBaseCallBack<OrderListDetailModel>() {
            @Override
            public void success(OrderListDetailModel orderListDetailModel, Response response) {
                super.success(orderListDetailModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(orderListDetailModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }

}
