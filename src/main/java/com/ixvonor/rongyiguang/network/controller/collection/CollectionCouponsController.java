/*
 * Loads the user's collected coupons ten per page. currentPage and pageSize are sent as string
 * values in a map, together with the session id. The CollectionCouponModel result or a failure
 * goes to the listener. Any plain loadData call is turned into a reload from page 1, while
 * loadMore moves to the next page without resetting.
 */
package com.ixvonor.rongyiguang.network.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CollectionCouponModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

import java.util.HashMap;
import java.util.Map;

public class CollectionCouponsController extends BasePageHttpController<CollectionCouponModel> {

    public CollectionCouponsController(UiDisplayListener<CollectionCouponModel> listener) {
        super(listener);
    }

    /**
     * This redirect makes every outside refresh restart at page 1.
     */
    @Override
    public void loadData() {
        resetPage();
    }

    @Override
    protected void resetPage() {
        currentPage = 1;
        // This must call super.loadData. The overridden loadData calls resetPage, so calling it
        // here would recurse without end.
        super.loadData();
    }

    public void loadMore() {
        currentPage++;
        // This also goes through super, so the page just incremented is not reset to 1 by the
        // override.
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as text; for example, page 3 becomes "3".
        params.put("currentPage", currentPage + "");
        params.put("pageSize", "10");
        AppApplication.getApiService().getCollectionCoupons(getJsessionId(), params, new
                HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((CollectionCouponModel) o, response);
                    }

                    public void handleSuccess(CollectionCouponModel object, Response response) {
                        // The base callback's success handling runs before the listener sees the
                        // coupons.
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
