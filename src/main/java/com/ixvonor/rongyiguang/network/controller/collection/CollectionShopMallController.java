/*
 * Loads the user's collected shops ten per page. currentPage and pageSize are passed as a string
 * map with the session id, and the CollectionShopModel result or a failure goes to the listener.
 * An outside loadData always restarts at page 1, and loadMore steps forward one page.
 */
package com.ixvonor.rongyiguang.network.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CollectionShopModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

import java.util.HashMap;
import java.util.Map;

public class CollectionShopMallController extends BasePageHttpController<CollectionShopModel> {
    public CollectionShopMallController(UiDisplayListener<CollectionShopModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        // Because of this redirect, callers cannot reload the current page without first returning
        // to page 1.
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        // Calling super here is required, because this class's loadData calls resetPage and the
        // two would loop forever.
        super.loadData();
    }

    public void loadMore() {
        currentPage++;
        // Using super keeps the incremented page instead of having the override reset it to 1.
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        Map<String, String> params = new HashMap<>();
        // For example, the second page is sent as currentPage "2" with pageSize "10".
        params.put("currentPage", currentPage + "");
        params.put("pageSize", "10");
        AppApplication.getApiService().getCollectionShops(getJsessionId(), params, new
                HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((CollectionShopModel) o, response);
                    }

                    public void handleSuccess(CollectionShopModel object, Response response) {
                        // Base callback handling runs before the listener is notified.
                        super.success(object, response);

                        if (listener != null) {
                            listener.onDataLoaded(object);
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

    }
}
