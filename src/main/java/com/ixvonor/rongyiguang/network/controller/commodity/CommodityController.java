/*
 * Searches commodities page by page, sending a CommodityListParam that includes the user's
 * location as the JSON body. loadCommodities stores the search parameter, clears the click log and
 * restarts at page 1, and loadNextPage advances the page. fetchFromNetwork writes the page and the
 * current longitude and latitude into the parameter before serialising it, then forwards the reply
 * or failure to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.commodity;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.CommodityListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.CommodityListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * 搜索商品
 */
public class CommodityController extends BasePageHttpController<CommodityListModel> {

    private CommodityListParam listParam;
    /**
     * Cleared by every loadCommodities call, so each search sends the fields of a freshly created
     * default ClickLog.
     */
    private ClickLog clickLog;

    public CommodityController(UiDisplayListener<CommodityListModel> listener) {
        super(listener);
        currentPage = 1;
    }

    public void loadCommodities(CommodityListParam listParam) {
        this.listParam = listParam;
        clickLog = null;
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    public void loadNextPage() {
        currentPage++;
        loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        // listParam must already be set through loadCommodities, because it is read here without a
        // check. The page and coordinates are written on every fetch, so a later page carries the
        // latest location: coord_x takes the longitude and coord_y the latitude.
        listParam.currentPage = currentPage;
        listParam.coord_x = AppApplication.getInstance().getLongitude();
        listParam.coord_y = AppApplication.getInstance().getLatitude();
        TypedInput jsonInput = createJsonBody(listParam.toJson());
        if (jsonInput != null) {
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            AppApplication.getApiService().searchCommodity(clickLog.page, clickLog.forum, clickLog.position, clickLog.content, clickLog.type, getJsessionId(), jsonInput, new HttpBaseCallBack<CommodityListModel>() {

                @Override
                public void success(CommodityListModel commodityListModel, Response response) {
                    super.success(commodityListModel, response);
                    if (listener != null) {
                        listener.onDataLoaded(commodityListModel);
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
        } else {
            // A null serialised body ends in onLoadFailed with no request sent.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
