/*
 * Passes the floor request's outcome to the owning controller's listener: onLoadFailed on error,
 * and onDataLoaded with the body cast to MallDetailFloorModel on success, each after the base
 * callback runs.
 */
package com.ixvonor.rongyiguang.network.controller.mall;

import com.ixvonor.rongyiguang.model.MallDetailFloorModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class MallFloorBuildingController$1 extends HttpBaseCallBack
{

    /**
     * Its listener is looked up at callback time, and a null listener means the result is dropped.
     */
    final MallFloorBuildingController controller;

    MallFloorBuildingController$1(MallFloorBuildingController controller)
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

    public void deliverSuccess(MallDetailFloorModel mallDetailFloorModel, Response response)
    {
        super.success(mallDetailFloorModel, response);
        if(controller.listener != null)
        {
            controller.listener.onDataLoaded(mallDetailFloorModel);
        }
    }

    @Override
    public void success(Object obj, Response response)
    {
        // The body arrives as Object, and a value that is not a MallDetailFloorModel fails here
        // with ClassCastException.
        deliverSuccess((MallDetailFloorModel)obj, response);
    }
}
