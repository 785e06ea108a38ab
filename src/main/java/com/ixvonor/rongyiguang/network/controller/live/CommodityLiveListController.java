/*
 * Pages through a commodity live-stream list. setParam stores the query and restarts at page 1,
 * while setParamAndLoadMore and loadNextPage advance one page; each then calls the inherited
 * loadData. Before serializing, fetchFromNetwork writes the current page, the app's longitude and
 * latitude and the session id into the stored parameter object itself, so the caller's object
 * keeps these values afterwards. Each page's model goes to the listener on its own, and nothing
 * here merges pages.
 */
package com.ixvonor.rongyiguang.network.controller.live;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CommodityLiveListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.CommodityListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 商品直播流列表
 */
public class CommodityLiveListController extends BasePageHttpController<CommodityLiveListModel> {
    private CommodityListParam listParam;

    public CommodityLiveListController(UiDisplayListener<CommodityLiveListModel> listener) {
        super(listener);
    }

    public void setParam(CommodityListParam listParam) {
        this.listParam = listParam;
        resetPage();
    }

    @Override
    protected void resetPage() {
        // Page numbers start at 1, so after setParam two loadNextPage calls request page 3.
        currentPage = 1;
        loadData();
    }

    public void setParamAndLoadMore(CommodityListParam listParam) {
        this.listParam = listParam;
        loadNextPage();
    }

    public void loadNextPage() {
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // These fields are refreshed on every request, so a page load sends the latest location
        // and session, not the values from when the parameter was set.
        listParam.currentPage = currentPage;
        // coord_x carries the longitude and coord_y carries the latitude.
        listParam.coord_x = AppApplication.getInstance().getLongitude();
        listParam.coord_y = AppApplication.getInstance().getLatitude();
        listParam.jsessionid = getJsessionId();
        TypedInput typedInput = createJsonBody(listParam.toJson());
        if (typedInput != null) {
            AppApplication.getApiService().getCommodityLiveList(typedInput, new HttpBaseCallBack<CommodityLiveListModel>() {
                @Override
                public void success(CommodityLiveListModel commodityLiveListModel, Response response) {
                    handleModel(commodityLiveListModel, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                public void handleModel(CommodityLiveListModel commodityLiveListModel, Response response) {
                    super.success(commodityLiveListModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(commodityLiveListModel);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
