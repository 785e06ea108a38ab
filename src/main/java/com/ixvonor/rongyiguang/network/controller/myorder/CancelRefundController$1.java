/*
 * Hands the cancel-refund reply to the owning controller's listener: onLoadFailed on error, and on
 * success onDataLoaded with the body cast to InfoBaseModel, each after the base callback's own
 * step.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelRefundController$1 extends HttpBaseCallBack
{

    /**
     * Its listener is checked for null on each callback, so a cleared listener silently gets
     * nothing.
     */
    final CancelRefundController controller;

    CancelRefundController$1(CancelRefundController controller)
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

    public void deliverSuccess(InfoBaseModel infoBaseModel, Response response)
    {
        super.success(infoBaseModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(infoBaseModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // A body of any type other than InfoBaseModel throws ClassCastException at this cast.
        deliverSuccess((InfoBaseModel)obj, response);
    }
}
