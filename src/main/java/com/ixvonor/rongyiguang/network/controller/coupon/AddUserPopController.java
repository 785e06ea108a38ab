/*
 * Sends the shop id in a JSON body together with the session id, and reports the DefaultInfoModel
 * result through the listener given to the constructor.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ShopIdParam;

/**
 * Records the signed-in user's visit to a shop (the shop-visit pop-up).
 */
public class AddUserPopController extends BaseHttpController<DefaultInfoModel> {
    private ShopIdParam shopIdParam;

    public AddUserPopController(UiDisplayListener<DefaultInfoModel> listener) {
        super(listener);
    }

    /**
     * Stores the shop and sends at once.
     */
    public void setShopIdParam(ShopIdParam shopIdParam) {
        this.shopIdParam = shopIdParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // shopIdParam must be set before any load because its toJson builds the body;
        // setShopIdParam ensures this by storing the value before it loads.
        AppApplication.getApiService().addUserPop(getJsessionId(), createJsonBody(shopIdParam.toJson()),
                new ListenerCallBack<DefaultInfoModel>(this));
    }
}
