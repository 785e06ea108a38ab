/*
 * Loads the details of one shop, whose id is fixed when the controller is built. refresh reloads
 * with the current click log, and setClickLog replaces the log and reloads at once.
 * fetchFromNetwork sends the log's page, forum, position, content and type together with the
 * stored session id and the shop id. It then passes the reply or failure to the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.shop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.ShopDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 根据商家的id获得商家详情Controller
 */
public class ShopDetailInfoController extends BaseHttpController<ShopDetailModel> {
    private final String shopId;
    /**
     * Optional. If none was set, a default ClickLog is created on the first fetch, and that
     * instance is kept for later refreshes.
     */
    private ClickLog clickLog;

    public ShopDetailInfoController(String shopId, UiDisplayListener<ShopDetailModel> listener) {
        super(listener);
        this.shopId = shopId;
    }

    public void refresh() {
        loadData();
    }

    public void setClickLog(ClickLog clickLog) {
        this.clickLog = clickLog;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The session id is read straight from shared preferences under the key jsessionid, not
        // through getJsessionId as in the other controllers.
        String jsessionid = SharedPreferencesHelper.getInstance().getString("jsessionid");
        // Makes sure the five log fields below can be read even when the caller never called
        // setClickLog.
        if (clickLog == null) {
            clickLog = new ClickLog();
        }
        AppApplication.getApiService()
                .getShopDetail(
                        clickLog.page,
                        clickLog.forum,
                        clickLog.position,
                        clickLog.content,
                        clickLog.type,
                        jsessionid,
                        shopId,
                        new HttpBaseCallBack<ShopDetailModel>() {

                            @Override
                            public void success(ShopDetailModel shopDetailModel, Response response) {
                                super.success(shopDetailModel, response);
                                if (listener != null) {
                                    listener.onDataLoaded(shopDetailModel);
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
