/*
 * Searches shops and malls page by page, counting pages from 0. search sets new criteria, with an
 * optional click log, and restarts at page 0; loadMore swaps in new criteria and asks for the next
 * page. Before each request, fetchFromNetwork fills the param with the page number, the current
 * latitude and longitude, and the chosen city. It then sends the param as JSON along with the
 * click log's fields. Results and failures go to the UI listener, and when a later page fails the
 * shared counter moves back so the next loadMore asks for it again.
 */
package com.ixvonor.rongyiguang.network.controller.shop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.ShopMallSearchModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.ShopMallSearchParam;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 分页处理，传递搜索参数
 */
public class ShopMallController extends BasePageHttpController<ShopMallSearchModel> {
    private ShopMallSearchParam searchParam;
    /**
     * Kept across pages: loadMore reuses it, while search(searchParam) clears it so the next fetch
     * builds a default log.
     */
    private ClickLog clickLog;

    public ShopMallController(UiDisplayListener<ShopMallSearchModel> listener) {
        super(listener);
    }

    /**
     * 重置页数
     */
    @Override
    protected void resetPage() {
        // Numbering starts at 0 here, while the notice list starts at 1.
        currentPage = 0;
        loadData();
    }

    public void loadNextPage() {
        // The counter moves forward before the request and is moved back if that request fails.
        currentPage++;
        loadData();
    }

    /**
     * 使用新的搜索参数从首页重新搜索，并清除点击日志
     */
    public void search(ShopMallSearchParam searchParam) {
        this.searchParam = searchParam;
        // With the log cleared, the next fetch sends the fields of a fresh default ClickLog
        // instead of the previous search's.
        this.clickLog = null;
        resetPage();
    }

    public void search(ShopMallSearchParam searchParam, ClickLog clickLog) {
        this.searchParam = searchParam;
        this.clickLog = clickLog;
        resetPage();
    }

    /**
     * 使用新的搜索参数加载下一页
     */
    public void loadMore(ShopMallSearchParam searchParam) {
        this.searchParam = searchParam;
        loadNextPage();
    }

    @Override
    protected void fetchFromNetwork() {
        if (searchParam != null) {
            SharedPreferencesHelper share = SharedPreferencesHelper.getInstance();
            // Falls back to 上海 when no city has been stored.
            String chooseCity = share.getString("chooseCity", "上海");
            // The page number is sent as text; for example, page 2 is sent as "2".
            searchParam.from = String.valueOf(currentPage);
            // Captured so the failure callback can tell whether the counter still refers to this
            // request.
            final int requestedPage = currentPage;
            // Location and city are refreshed on every request, so a later page uses the position
            // at that moment, not the one at search time.
            searchParam.latId = AppApplication.getInstance().getLatitude();
            searchParam.longId = AppApplication.getInstance().getLongitude();
            searchParam.cityName = chooseCity;
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            AppApplication.getApiService()
                    .searchShopMall(clickLog.page,
                            clickLog.forum,
                            clickLog.position,
                            clickLog.content,
                            clickLog.type,
                            createJsonBody(searchParam.toJson()), new HttpBaseCallBack<ShopMallSearchModel>() {
                                @Override
                                public void success(ShopMallSearchModel shopMallSearchModel, Response response) {
                                    super.success(shopMallSearchModel, response);
                                    if (listener != null) {
                                        listener.onDataLoaded(shopMallSearchModel);
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    super.failure(error);
                                    if (listener != null) {
                                        listener.onLoadFailed();
                                    }
                                    // Example: loadMore moves the counter to 2, the request fails,
                                    // and currentPage is still 2, so it returns to 1 and the next
                                    // loadMore asks for 2 again. Page 0 is never rolled back. If a
                                    // new search reset the counter in the meantime, it is left as
                                    // it is.
                                    if (requestedPage > 0 && currentPage == requestedPage) {
                                        currentPage = requestedPage - 1;
                                    }
                                }
                            });
        } else {
            // No search has been set yet, so nothing is sent and the load is reported as failed.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
