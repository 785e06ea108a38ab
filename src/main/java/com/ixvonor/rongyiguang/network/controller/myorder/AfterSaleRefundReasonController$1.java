/*
 * Forwards the reply to the refund-reason upload to the owning controller's listener: failure
 * calls onLoadFailed, and success casts the body to AfterSaleRefundReasonModel and calls
 * onDataLoaded, each after the base callback's handling.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.AfterSaleRefundReasonModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class AfterSaleRefundReasonController$1 extends HttpBaseCallBack
{

    /**
     * The listener is read from this controller when the reply comes, not when the request is
     * sent.
     */
    final AfterSaleRefundReasonController controller;

    AfterSaleRefundReasonController$1(AfterSaleRefundReasonController controller)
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

    public void deliverSuccess(AfterSaleRefundReasonModel afterSaleRefundReasonModel, Response response)
    {
        super.success(afterSaleRefundReasonModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(afterSaleRefundReasonModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // The untyped base callback passes Object, so a body that is not an
        // AfterSaleRefundReasonModel throws ClassCastException here.
        deliverSuccess((AfterSaleRefundReasonModel)obj, response);
    }
}
