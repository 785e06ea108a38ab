/*
 * Loads the malls and shops the user has collected, ten per page. mPage starts at 1, loadRefresh
 * resets it to 1 and loadNext increments it. Each call issues one request, and its outcome goes to
 * the display listener.
 */
package com.ixvonor.rongyiguang.controller.collection;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.CollectionShopModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * user to get user's collection mall & shop
 */
public class CollectionShopMallController {
    private UiDisplayListener<CollectionShopModel> mUiDisplayListener;
    /**
     * The initial value of 1 means that loadNext before any refresh requests page 2.
     */
    private int mPage = 1;
    /**
     * Read once in the constructor, and every request from this instance reuses it.
     */
    private final String sessionId;

    public CollectionShopMallController(UiDisplayListener<CollectionShopModel> uiDisplayListener){
        mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<CollectionShopModel> mUiDisplayListener) {
        this.mUiDisplayListener = mUiDisplayListener;
    }

    /**
     * Reflects the page most recently requested. It is advanced even if that request later fails.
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
        // A fresh map is built per request, so overlapping loads don't share parameters. Its keys
        // are currentPage and pageSize.
        HashMap<String,String> params = new HashMap<>();
        params.put("currentPage", "" + mPage);
        params.put("pageSize", "10");
        AppApplication.getAppNewApiService().getCollectionShops(sessionId, params, new HttpBaseCallBack<CollectionShopModel>() {
            @Override
            public void success(CollectionShopModel collectionShopModel, Response response) {
                super.success(collectionShopModel, response);
                if(mUiDisplayListener != null){
                    mUiDisplayListener.onSuccessDisplay(collectionShopModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                super.failure(error);
                if(mUiDisplayListener != null){
                    mUiDisplayListener.onFailDisplay();
                }
            }
        });
    }

}
