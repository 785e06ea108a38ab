/*
 * Loads pages of customers for one item and passes each page to the listener given at
 * construction. refresh and resetPage restart at page 1, and loadNextPage moves one page ahead.
 * Each of these also starts the load. currentPage is shared with the failure callback, which steps
 * it back when a later page fails.
 */
package com.ixvonor.rongyiguang.network.controller.recommend;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CustomerModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CustomerController extends BasePageHttpController<CustomerModel> {
    private final String itemId;

    public CustomerController(String itemId, UiDisplayListener<CustomerModel> listener) {
        super(listener);
        this.itemId = itemId;
    }

    @Override
    protected void resetPage() {
        // Resets to the first page and starts the load in one call, so refresh needs nothing more.
        currentPage = 1;
        this.loadData();
    }

    /**
     * The page is advanced before the load. A failed request steps currentPage back.
     */
    public void loadNextPage() {
        currentPage++;
        this.loadData();
    }

    public void refresh() {
        resetPage();
    }

    @Override
    protected void fetchFromNetwork() {
        // Captured so the callback can tell whether currentPage has moved since this request was
        // sent.
        final int requestedPage = currentPage;
        AppApplication.getApiService().getCustomers(getJsessionId(), itemId, currentPage, new HttpBaseCallBack<CustomerModel>() {
            @Override
            public void success(CustomerModel customerModel, Response response) {
                super.success(customerModel, response);
                if (null != listener) {
                    listener.onDataLoaded(customerModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if (null != listener) {
                    listener.onLoadFailed();
                }
                // Steps back only when the failed page was past the first and nothing has changed
                // currentPage since. For example, page 3 failing while currentPage is still 3 sets
                // it to 2. If a refresh had set it to 1, it stays 1. Page 1 never drops to 0.
                if (requestedPage > 1 && currentPage == requestedPage) {
                    currentPage = requestedPage - 1;
                }
            }
        });
    }

}
