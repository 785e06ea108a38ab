/*
 * Delivers the order-submission reply to the owning controller's listener: failure calls
 * onLoadFailed, and success calls onDataLoaded with the body cast to SubmitOrderModel, each after
 * the base callback's handling.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.SubmitOrderModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CommitOrderController$1 extends HttpBaseCallBack
{

    /**
     * The listener is looked up through this reference on reply, so a null listener receives
     * nothing.
     */
    final CommitOrderController controller;

    CommitOrderController$1(CommitOrderController controller)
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

    public void deliverSuccess(SubmitOrderModel submitOrderModel, Response response)
    {
        super.success(submitOrderModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(submitOrderModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // A body of any other type than SubmitOrderModel throws ClassCastException at this cast.
        deliverSuccess((SubmitOrderModel)obj, response);
    }
}
