/*
 * Loads the shop notice list one page at a time, starting from page 1. The caller sets a
 * GetShopNoticeListParam with setParam, then calls refresh for the first page or loadNextPage for
 * each later one. Both go through the inherited loadData. fetchFromNetwork writes the current page
 * and the session id into that param and sends it as a JSON body. Results and failures go to the
 * UI listener, and when a later page fails, the shared currentPage counter is moved back.
 */
package com.ixvonor.rongyiguang.network.controller.shop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShopNoticeListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.GetShopNoticeListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取店铺通知列表
 */
public class GetShopNoticeListController extends BasePageHttpController<ShopNoticeListModel> {
    /**
     * Must be set with setParam before any load, because fetchFromNetwork writes into this object
     * without a null check.
     */
    private GetShopNoticeListParam noticeListParam;

    public GetShopNoticeListController(UiDisplayListener<ShopNoticeListModel> listener) {
        super(listener);
    }

    @Override
    protected void resetPage() {
        // Page numbering here starts at 1, so refresh always asks for the first page.
        currentPage = 1;
        loadData();
    }

    public void setParam(GetShopNoticeListParam noticeListParam) {
        this.noticeListParam = noticeListParam;
    }

    public void refresh() {
        resetPage();
    }

    public void loadNextPage() {
        // The counter moves forward before the request is sent, and failure() moves it back,
        // so a failed page is requested again by the next call.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        noticeListParam.currentPage = currentPage;
        // Captured so the callback knows which page this reply belongs to, even if currentPage
        // changes while the request is in flight.
        final int requestedPage = currentPage;
        noticeListParam.jsessionid = getJsessionId();

        AppApplication.getApiService()
                .getShopNoticeList(createJsonBody(noticeListParam.toJson()), new HttpBaseCallBack<ShopNoticeListModel>() {
                    @Override
                    public void success(ShopNoticeListModel shopNoticeListModel, Response response) {
                        super.success(shopNoticeListModel, response);
                        if (listener != null) {
                            listener.onDataLoaded(shopNoticeListModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                        // Rolls back only if no other call has moved the counter since. For
                        // example, page 3 fails while currentPage is still 3, so it returns to 2
                        // and the next loadNextPage asks for 3 again. If a refresh reset it to 1
                        // in the meantime, it is left alone. Page 1 is never rolled back.
                        if (requestedPage > 1 && currentPage == requestedPage) {
                            currentPage = requestedPage - 1;
                        }
                    }
                });
    }
}
