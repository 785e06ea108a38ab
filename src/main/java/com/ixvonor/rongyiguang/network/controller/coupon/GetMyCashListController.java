/*
 * Fetches the user's cash list one page at a time and passes each page's model to a UI listener.
 * refresh resets to page 1 and loadNextPage moves forward one page, and both then call loadData.
 * fetchFromNetwork sends pageSize and currentPage together with the session id.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.GetMyCashListModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取现金列表
 */

public class GetMyCashListController extends BasePageHttpController<GetMyCashListModel> {
    /**
     * Items per page, 10 unless setPageSize changes it. setPageSize does not reload, so a new
     * value is used only from the next load.
     */
    private int pageSize = 10;

    public GetMyCashListController(UiDisplayListener<GetMyCashListModel> listener) {
        super(listener);
    }

    public void setPageSize(int pageSize){
        this.pageSize = pageSize;
    }

    public void refresh(){
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        loadData();
    }

    public void loadNextPage() {
        // The page is advanced before loading. After refresh and two calls here, currentPage is 3
        // and the request asks for page 3 at pageSize items.
        currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().getMyCashList(getJsessionId(), pageSize, currentPage, null, new HttpBaseCallBack<GetMyCashListModel>() {
            @Override
            public void success(GetMyCashListModel getMyCashListModel, Response response) {
                super.success(getMyCashListModel, response);
                if(listener != null)
                    listener.onDataLoaded(getMyCashListModel);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if(listener != null)
                    listener.onLoadFailed();
            }
        });
    }
}
