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
     * Holds the item whose count was last requested. It is public and keeps its value after the
     * call, so callers can read it back when the result arrives.
     */
    public CommodityCount commodityCount;

    public ChangeCommodityCountController(UiDisplayListener<ChangeCommodityCountModel> uiDisplayListener) {
        super(uiDisplayListener);
    }

    /**
     * Stores the item before starting, because doRequest reads the field rather than taking an
     * argument.
     */
    public void changeCommodityCount2(CommodityCount commodityCount) {
        this.commodityCount = commodityCount;
        startRequest();
    }

    @Override
    protected void doRequest() {
        HttpBaseCallBack httpBaseCallBack = new HttpBaseCallBack<ChangeCommodityCountModel>() {

            @Override
            public void success(ChangeCommodityCountModel changeCommodityCountModel, Response response) {
                super.success(changeCommodityCountModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(changeCommodityCountModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        };
        // A null body means the item could not be turned into a request body; the listener then
        // gets a failure without any network call.
        TypedInput commodityCountTypedInput = toTypedInput(commodityCount.toJson());
        if (commodityCountTypedInput != null)
            AppApplication.getApiService()
                    .changeCommodityCount(getToken(), commodityCountTypedInput, httpBaseCallBack);
        else {
            if (uiDisplayListener != null) {
                uiDisplayListener.onFailDisplay();
            }
        }
    }

}
