package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.OrderModerDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback for the order model request. It forwards failure or the returned OrderModerDetailModel
 * to the controller's listener, if one is set.
 */
class GetOrderModelController$1 extends HttpBaseCallBack
{

    final GetOrderModelController controller;

    GetOrderModelController$1(GetOrderModelController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void failure(RetrofitError retrofiterror)
    {
        super.failure(retrofiterror);
        if(controller.listener != null)
        {
            controller.listener.onLoadFailed();
        }
    }

    public void deliverSuccess(OrderModerDetailModel ordermoderdetailmodel, Response response)
    {
        // Base success handling runs before onDataLoaded.
        super.success(ordermoderdetailmodel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(ordermoderdetailmodel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // The cast throws ClassCastException if the body is not an OrderModerDetailModel.
        deliverSuccess((OrderModerDetailModel)obj, response);
    }
}
