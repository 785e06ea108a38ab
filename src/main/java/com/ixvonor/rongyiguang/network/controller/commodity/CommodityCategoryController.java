/*
 * Loads commodity categories using a caller-supplied CommodityFilterParam as the JSON request
 * body. loadCategories stores the filter and calls loadData. fetchFromNetwork turns showParent on,
 * serialises the filter and posts it, then forwards the reply or failure to the listener. A null
 * filter goes straight to onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityCategoryModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.CommodityFilterParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 商品分类
 */
public class CommodityCategoryController extends BaseHttpController<CommodityCategoryModel> {

    private CommodityFilterParam filterParam;


    public CommodityCategoryController(UiDisplayListener<CommodityCategoryModel> listener) {
        super(listener);
    }


    public void loadCategories(CommodityFilterParam filterParam) {
        this.filterParam = filterParam;
        loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        if(filterParam!=null){
            // showParent is set to true on every fetch, replacing whatever the caller chose. The
            // change stays on the caller's object.
            filterParam.showParent = true;
            TypedInput jsonInput = createJsonBody(filterParam.toJson());
            // This request carries no session id, unlike the other controllers that pass
            // getJsessionId.
            AppApplication.getApiService().getCommodityCategory(jsonInput, new HttpBaseCallBack<CommodityCategoryModel>() {
                @Override
                public void success(CommodityCategoryModel commodityCategoryModel, Response response) {
                    super.success(commodityCategoryModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(commodityCategoryModel);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            });
        }else{
            if(listener!=null){
                listener.onLoadFailed();
            }
        }
    }
}
