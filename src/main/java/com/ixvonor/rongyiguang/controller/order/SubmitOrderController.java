/*
 * Sends order requests for the signed-in session and routes each response to one optional
 * UiDisplayListener. loadData posts a caller-built parameter string through postOrders, while
 * onGetOrder fetches an already paid order by group order id through getPayedOrder. Both methods
 * read the stored session id per call and share the same listener and model type. The listener
 * cannot tell which call produced a result, and whichever response arrives last is delivered last.
 */
package com.ixvonor.rongyiguang.controller.order;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 提交订单
 */
public class SubmitOrderController {

    /**
     * Shared by both request methods and checked for null at delivery time, so it can be attached
     * after a request is sent.
     */
    private UiDisplayListener<ConfirmOrderDetailModel> uiDisplayListener;

    public SubmitOrderController() {

    }

    public SubmitOrderController(UiDisplayListener<ConfirmOrderDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ConfirmOrderDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }


    /**
     * params goes to postOrders unchanged; this class neither builds nor checks it.
     */
    public void loadData(String params) {
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().postOrders(sessionId, params, new HttpBaseCallBack<ConfirmOrderDetailModel>() {
            @Override
            public void success(ConfirmOrderDetailModel model, Response response) {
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

    /**
     * Same callback shape as loadData, so success delivers a ConfirmOrderDetailModel to the same
     * listener as a submitted order.
     */
    public void onGetOrder(String groupOrderId){
        String sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getPayedOrder(sessionId,groupOrderId, new HttpBaseCallBack<ConfirmOrderDetailModel>(){
            @Override
            public void success(ConfirmOrderDetailModel model, Response response) {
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
