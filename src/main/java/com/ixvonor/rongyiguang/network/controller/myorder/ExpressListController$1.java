/*
 * Relays each express-list page reply to the owning controller's listener: onLoadFailed on error,
 * and on success onDataLoaded with the body cast to ExpressListModel, each after the base callback
 * runs.
 */
package com.ixvonor.rongyiguang.network.controller.myorder;

import com.ixvonor.rongyiguang.model.ExpressListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class ExpressListController$1 extends HttpBaseCallBack
{

    /**
     * The listener is read through this field whenever a page reply arrives, and skipped when
     * null.
     */
    final ExpressListController controller;

    ExpressListController$1(ExpressListController controller)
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

    public void deliverSuccess(ExpressListModel expressListModel, Response response)
    {
        super.success(expressListModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(expressListModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // The untyped callback passes Object, so a body of another type throws ClassCastException
        // here.
        deliverSuccess((ExpressListModel)obj, response);
    }
}
