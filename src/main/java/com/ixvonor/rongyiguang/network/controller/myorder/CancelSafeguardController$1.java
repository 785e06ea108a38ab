/*
 * Reports the cancelSafeguard reply to the owning controller's listener: onLoadFailed on error,
 * and onDataLoaded with the body cast to InfoBaseModel on success, each after the base callback's
 * handling.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelSafeguardController$1 extends HttpBaseCallBack
{

    /**
     * The listener is read through this reference when the reply arrives, and it is skipped when
     * null.
     */
    final CancelSafeguardController controller;

    CancelSafeguardController$1(CancelSafeguardController controller)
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
        // The body comes in as Object, and any type other than InfoBaseModel throws
        // ClassCastException here.
        deliverSuccess((InfoBaseModel)obj, response);
    }
}
