/*
 * Fetches the detail record for one shop id from the new API service. It sends the session id
 * stored in shared preferences under "jsessionid", then passes the ShopDetailModel or a failure
 * signal to the listener. The shop id is fixed when the controller is built, while the listener
 * can be replaced at any time.
 */
package com.ixvonor.rongyiguang.controller.shop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.ShopDetailModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商户详情
 */
public class ShopDetailInfoController {
    private final String mId;
    private UiDisplayListener<ShopDetailModel> uiDisplayListener;

    public ShopDetailInfoController(String shopID) {
        this.mId = shopID;
    }

    public ShopDetailInfoController(String shopID, UiDisplayListener<ShopDetailModel> uiDisplayListener) {
        this(shopID);
        this.uiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<ShopDetailModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData() {

        // The session id is read again on each call, so a session saved after the controller was
        // built is still used.
        String jSessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
        AppApplication.getAppNewApiService().getShopDetail(jSessionId, mId, new HttpBaseCallBack<ShopDetailModel>() {
            @Override
            public void success(ShopDetailModel shopDetailModel, Response response) {
                super.success(shopDetailModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(shopDetailModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                // Failure passes no error details to the listener; it only triggers onFailDisplay.
                if (uiDisplayListener != null) {
                    uiDisplayListener.onFailDisplay();
                }
            }
        });
    }
}
