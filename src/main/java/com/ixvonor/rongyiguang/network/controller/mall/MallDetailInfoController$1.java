/*
 * Relays the result of the mall detail request to the owning controller's listener: errors go to
 * onLoadFailed, and a body cast to MallDetailModel goes to onDataLoaded, each after the base
 * callback's own handling.
 */
package com.ixvonor.rongyiguang.network.controller.mall;

import com.ixvonor.rongyiguang.model.MallDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class MallDetailInfoController$1 extends HttpBaseCallBack
{

    /**
     * The controller's listener is read when the response arrives, so whichever listener is set at
     * that moment is the one notified, and none if it is null.
     */
    final MallDetailInfoController controller;

    MallDetailInfoController$1(MallDetailInfoController controller)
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

    public void deliverSuccess(MallDetailModel mallDetailModel, Response response)
    {
        super.success(mallDetailModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(mallDetailModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // The raw base type delivers Object, so a body of any other type throws ClassCastException
        // here.
        deliverSuccess((MallDetailModel)obj, response);
    }
}
