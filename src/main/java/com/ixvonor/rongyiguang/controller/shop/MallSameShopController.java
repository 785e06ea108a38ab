/*
 * Loads pages of same-shop brand data for one mall id through the app API service, using API
 * version V4, and passes each page or a failure signal to the listener. loadRefresh resets the
 * page to 0 before requesting, and loadNext increments it before requesting. So calling loadNext
 * without an earlier refresh asks for page 1, not page 0.
 */
package com.ixvonor.rongyiguang.controller.shop;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ShopMallModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取同店品牌数据
 */
public class MallSameShopController {
    private final String mId;
    private UiDisplayListener<ShopMallModel> uiDisplayListener;
    /**
     * Starts at 0 by default and is exposed through getPage, so the caller can tell whether a
     * result is the first page.
     */
    private int mPage;

    public MallSameShopController(String mallID) {
        this.mId = mallID;
    }

    public MallSameShopController(String mallID, UiDisplayListener<ShopMallModel> uiDisplayListener) {
        this(mallID);
        this.uiDisplayListener = uiDisplayListener;
    }

    public int getPage() {
        return mPage;
    }

    public void loadRefresh() {
        mPage = 0;
        loadData(mPage);
    }

    public void loadNext() {
        // The counter moves forward before the request and is never rolled back on failure. After
        // a failed request for page 2, the next loadNext asks for page 3.
        mPage++;
        loadData(mPage);
    }

    public void setUiDisplayListener(UiDisplayListener<ShopMallModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    private void loadData(int page) {
        // The page number is sent as its decimal string, for example "2".
        AppApplication.getAppApiService().getSameShops(AppApiContact.API_VERSION_V4
                , mId
                , page + ""
                , new HttpBaseCallBack<ShopMallModel>() {

            @Override
            public void success(ShopMallModel shopMallModels, Response response) {
                super.success(shopMallModels, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(shopMallModels);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
