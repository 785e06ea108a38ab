/*
 * Hands the order-detail reply to the owning controller's listener: onLoadFailed on error, and
 * onDataLoaded with the body cast to OrderModerDetailModel on success, each after the base
 * callback's own handling.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.OrderModerDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class GetOrderModelController$1 extends HttpBaseCallBack
{

    /**
     * The listener is looked up through this reference when the reply arrives, so one that is null
     * at that moment gets nothing.
     */
    final GetOrderModelController controller;

    GetOrderModelController$1(GetOrderModelController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void failure(RetrofitError retrofitError)
    {
        super.failure(retrofitError);
        if(controller.listener != null)
        {
            controller.listener.onLoadFailed();
        }
    }

    public void deliverSuccess(OrderModerDetailModel orderModerDetailModel, Response response)
    {
        super.success(orderModerDetailModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(orderModerDetailModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // The body arrives as Object, and any type other than OrderModerDetailModel throws
        // ClassCastException here.
        deliverSuccess((OrderModerDetailModel)obj, response);
    }
}
