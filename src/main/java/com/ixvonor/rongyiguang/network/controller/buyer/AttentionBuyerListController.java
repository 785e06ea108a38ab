/*
 * Loads the followed-buyers list one page at a time. refresh and loadNextPage move the inherited
 * currentPage counter and call loadData, and fetchFromNetwork posts a fresh BaseListParam holding
 * that page and the session id. Each page reaches the listener as a BuyerUserInfoModel, and a
 * failed call as onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.buyer;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.buyer.BuyerUserInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.BaseListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AttentionBuyerListController extends BasePageHttpController<BuyerUserInfoModel> {
    public AttentionBuyerListController(
            UiDisplayListener<BuyerUserInfoModel> listener) {
        super(listener);
    }

    public void refresh(){
        resetPage();
    }
    @Override
    protected void resetPage() {
        // Paging for this list starts at 0, so the request right after refresh asks for page 0.
        currentPage = 0;
        loadData();
    }

    public void loadNextPage() {
        // The counter is incremented before loading: after refresh (page 0), the first call here
        // requests page 1 and the next requests page 2.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A new parameter object is built on every fetch, so the page number and session id are
        // the only values sent.
        BaseListParam param = new BaseListParam();
        param.currentPage = currentPage;
        param.jsessionid = getJsessionId();
        AppApplication.getApiService().getAttentionBuyers(
                createJsonBody(param.toJson()), new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The cast assumes the reply is a BuyerUserInfoModel; any other type
                        // throws ClassCastException.
                        handleSuccess((BuyerUserInfoModel) o,response);
                    }

                    public void handleSuccess(BuyerUserInfoModel result, Response response){
                        // The base callback's success handling runs first, then the listener gets
                        // the page.
                        super.success(result, response);
                        if (listener != null) {
                            listener.onDataLoaded(result);
                        }
                    }
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                });
    }
}
