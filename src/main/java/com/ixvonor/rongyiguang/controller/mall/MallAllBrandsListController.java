/*
 * Loads a mall's brand list page by page from the older API service at API_VERSION_V4. It tracks
 * the page index itself and reports each ShopMallModel or failure to an optional
 * UiDisplayListener. Callers use loadRefresh for the first page and loadMore for later pages; both
 * go through onLoadData.
 */
package com.ixvonor.rongyiguang.controller.mall;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ShopMallModel;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商场品牌数据请求
 */
public class MallAllBrandsListController {
    private UiDisplayListener<ShopMallModel> mUiDisplayListener;
    /**
     * Index of the last page requested, starting at 0. It is advanced before the request is sent,
     * whatever the outcome.
     */
    private int mPage = 0;

    public MallAllBrandsListController() {
    }

    public MallAllBrandsListController(UiDisplayListener<ShopMallModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ShopMallModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void onLoadData(int from, HashMap<String, String> param) {
        // Writes "from" into the caller's map, replacing any earlier value, so the same map can be
        // passed on every call. A null map throws here.
        param.put("from", from + "");
        AppApplication.getAppApiService().getMallAllBrands(AppApiContact.API_VERSION_V4, param,
                new HttpBaseCallBack<ShopMallModel>() {
                    @Override
                    public void success(ShopMallModel shopMallModel, Response response) {
                        super.success(shopMallModel, response);
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onSuccessDisplay(shopMallModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onFailDisplay();
                        }
                    }
                });
    }

    public void loadRefresh(HashMap<String, String> param) {
        mPage = 0;
        onLoadData(mPage, param);
    }

    public int getPage() {
        return mPage;
    }

    public void loadMore(HashMap<String, String> param) {
        // Increments first. For example, after loadRefresh requests page 0, two loadMore calls
        // request pages 1 and then 2.
        mPage++;
        onLoadData(mPage, param);
    }
}
