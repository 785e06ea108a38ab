/*
 * Loads the user's collected coupons ten per page and keeps the current page number between calls.
 * loadRefresh resets to page one and loadNext advances one page. Both then send the page with the
 * stored session id and hand the model or a failure to the display listener.
 */
package com.ixvonor.rongyiguang.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.CollectionCouponModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * used to get user's collection coupons
 */
public class CollectionCouponsController {
    /**
     * Starts at 0 by default, unlike the other paging controllers. A first loadNext without
     * loadRefresh therefore asks for page 1 rather than page 2.
     */
    private int mPage;
    private UiDisplayListener<CollectionCouponModel> uiDisplayListener;

    public CollectionCouponsController(){}

    public CollectionCouponsController(UiDisplayListener<CollectionCouponModel> uiDisplayListener){
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<CollectionCouponModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    /**
     * Returns the page last requested. It is set before the response arrives and stays set whether
     * or not the request succeeds.
     */
    public int getPage(){
        return mPage;
    }

    public void loadRefresh() {
        mPage = 1;
        loadData();
    }

    public void loadNext() {
        mPage++;
        loadData();
    }

    private void loadData(){
        // The session id is read from preferences on each request, so a login after construction
        // is picked up.
        String token = SharedPreferencesHelper.getInstance().getString("jsessionid");
        HashMap<String, String> params = new HashMap<>();
        // The page is sent as a decimal string. For example, after a refresh and then two loadNext
        // calls, currentPage is "3".
        params.put("currentPage", "" + mPage);
        params.put("pageSize", "10");
        AppApplication.getAppNewApiService().getCollectionCoupons(token, params, new HttpBaseCallBack<CollectionCouponModel>() {
            @Override
            public void success(CollectionCouponModel collectionCouponModel, Response response) {
                super.success(collectionCouponModel, response);
                if(uiDisplayListener != null){
                    uiDisplayListener.onSuccessDisplay(collectionCouponModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(uiDisplayListener != null){
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
