/*
 * Sends a changed commodity count to the server and reports the outcome to a UI listener.
 * changeCommodityCount2 stores the given CommodityCount in a public field and calls the inherited
 * loadData. The overridden fetchFromNetwork serializes that stored object to a JSON body and posts
 * it with the session id. The listener gets onDataLoaded with the server's model on success, and
 * onLoadFailed on a network failure or when no body can be built.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.CommodityCount;
import com.ixvonor.rongyiguang.model.ChangeCommodityCountModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 修改商品数量
 */
public class ChangeCommodityCountController extends BaseHttpController<ChangeCommodityCountModel> {

    /**
     * Kept so that fetchFromNetwork, which takes no arguments, can read the count to send. Each
     * call to changeCommodityCount2 overwrites it.
     */
    public CommodityCount commodityCount;

    public ChangeCommodityCountController(UiDisplayListener<ChangeCommodityCountModel> listener) {
        super(listener);
    }

    public void changeCommodityCount2(CommodityCount commodityCount) {
        this.commodityCount = commodityCount;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        HttpBaseCallBack httpBaseCallBack = new HttpBaseCallBack<ChangeCommodityCountModel>() {

            @Override
            public void success(ChangeCommodityCountModel changeCommodityCountModel, Response response) {
                // The base callback runs its own handling first, and only then is the listener
                // given the model.
                super.success(changeCommodityCountModel, response);
                if (listener != null) {
                    listener.onDataLoaded(changeCommodityCountModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        };
        TypedInput commodityCountTypedInput = createJsonBody(commodityCount.toJson());
        if (commodityCountTypedInput != null)
            AppApplication.getApiService()
                    .changeCommodityCount(getJsessionId(), commodityCountTypedInput, httpBaseCallBack);
        else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

}
