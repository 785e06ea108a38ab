/*
 * Drives two requests that both yield a ConfirmOrderDetailModel. submitOrder posts new order data
 * through postOrders, and confirmOrder fetches an already paid order by id through getPayedOrder.
 * Each entry point records its input and an OrderType mode, then loads; fetchFromNetwork picks the
 * request from the mode, so the latest entry call decides what is sent. Either request reports the
 * model or a failure to the UI listener, and missing input fails without a request.
 */
package com.ixvonor.rongyiguang.network.controller.order;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.PostOrders;
import com.ixvonor.rongyiguang.model.ConfirmOrderDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SubmitOrderController extends BaseHttpController<ConfirmOrderDetailModel> {
    public enum OrderType {
        SubmitType,
        ConfirmType
    }

    /**
     * Null until submitOrder or confirmOrder runs; while it is null, fetchFromNetwork matches
     * neither branch and sends nothing.
     */
    private OrderType orderType;


    //post order
    private PostOrders postOrderData;
    /**
     * Input for the confirm path. postOrderData, used by the submit path, is not cleared when the
     * mode switches.
     */
    private String payedOrderId;



    public SubmitOrderController(UiDisplayListener<ConfirmOrderDetailModel> listener) {
        super(listener);
    }

    public void submitOrder(PostOrders orderData) {
        this.postOrderData = orderData;
        // The mode is set alongside the data so that fetchFromNetwork takes the submit branch.
        orderType = OrderType.SubmitType;
        loadData();
    }

    public void confirmOrder(String orderId) {
        payedOrderId = orderId;
        orderType = OrderType.ConfirmType;
        loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        if (orderType == OrderType.SubmitType) {
            sendOrders(postOrderData);
        } else if (orderType == OrderType.ConfirmType) {
            fetchPayedOrder(payedOrderId);
        }
    }

    private void sendOrders(PostOrders orders) {
        if (orders != null) {
            // The order data is sent as its own toJson result, not through createJsonBody as in
            // the other controllers.
            AppApplication.getApiService().postOrders(getJsessionId(), orders.toJson(),
                    new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((ConfirmOrderDetailModel) o, response);
                        }

                        public void handleSuccess(ConfirmOrderDetailModel model, Response response) {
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
        } else if (listener != null) {
            // With null order data, failure is reported without a request.
            listener.onLoadFailed();
        }
    }


    /**
     * Public, so it can also be called directly with an id, bypassing the stored payedOrderId and
     * the mode.
     */
    public void fetchPayedOrder(String id) {
        if (StringHelper.isNotEmpty(id)) {

            AppApplication.getApiService().getPayedOrder(getJsessionId(), id, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleSuccess((ConfirmOrderDetailModel) o, response);
                }

                public void handleSuccess(ConfirmOrderDetailModel model, Response response) {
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
        } else if (listener != null) {
            // When StringHelper.isNotEmpty rejects the id, failure is reported and no request is
            // sent.
            listener.onLoadFailed();
        }
    }
}
