/*
 * Relays the close-order reply to the owning controller's listener: onLoadFailed on error, and on
 * success onDataLoaded with the body cast to BaseMetaModel, each after the base callback runs.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CloseOrderController$1 extends HttpBaseCallBack
{

    /**
     * The listener is fetched from this controller at reply time, and nothing happens when it is
     * null.
     */
    final CloseOrderController controller;

    CloseOrderController$1(CloseOrderController controller)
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

    public void deliverSuccess(BaseMetaModel baseMetaModel, Response response)
    {
        super.success(baseMetaModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(baseMetaModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // The untyped callback delivers Object, so a body that is not a BaseMetaModel throws
        // ClassCastException.
        deliverSuccess((BaseMetaModel)obj, response);
    }
}
