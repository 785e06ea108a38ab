/*
 * Fetches the detail of one order, for the id given at construction, and hands the outcome to an
 * optional UiDisplayListener. loadData reads the stored session id and calls getOrdersDetail. The
 * callback first runs the base callback's handling, then forwards either the model or a failure
 * notice to whichever listener is set when the response arrives.
 */
package com.ixvonor.rongyiguang.controller.order;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.OrderDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 拼团订单
 */
public class GroupOrderDetailController {

    /**
     * Read when the response arrives, not when the request starts, so a listener set after
     * loadData still receives the result; while it is null, results are dropped.
     */
    private UiDisplayListener<OrderDetailModel> uiDisplayListener;
    private final String mId;

    public GroupOrderDetailController(String orderId) {
        mId = orderId;
    }

    public GroupOrderDetailController(String orderId,
            UiDisplayListener<OrderDetailModel> uiDisplayListener) {
        this(orderId);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<OrderDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {
        // Read fresh on each call, so the session current at that moment is sent.
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getOrdersDetail(sessionId, mId, new HttpBaseCallBack<OrderDetailModel>() {
            @Override
            public void success(OrderDetailModel model, Response response) {
                super.success(model, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(model);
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
