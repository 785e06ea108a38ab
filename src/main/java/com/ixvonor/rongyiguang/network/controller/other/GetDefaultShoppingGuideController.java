/*
 * Fetches the default shopping guide for a shop. setShopId stores the id and triggers loadData.
 * fetchFromNetwork then hand-builds a JSON body from the session id and shop id, posts it, and
 * passes the DefaultGuideInfoModel or a failure to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.other;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultGuideInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取默认导购员
 */
public class GetDefaultShoppingGuideController extends BaseHttpController<DefaultGuideInfoModel> {
    /**
     * Read by fetchFromNetwork; a null or empty id fails immediately without a request.
     */
    private String shopId;

    public GetDefaultShoppingGuideController(UiDisplayListener<DefaultGuideInfoModel> listener) {
        super(listener);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(shopId)) {
            StringBuilder sBuilder = new StringBuilder();
            // The value from getJsessionId fills both the mallUserMid field and the session
            // argument of the call, and both values are inserted verbatim. For example, shop 12
            // with session abc gives {"mallUserMid":"abc","shopMId":"12"}.
            sBuilder.append("{\"mallUserMid\":\"");
            sBuilder.append(getJsessionId());
            sBuilder.append("\",\"shopMId\":\"");
            sBuilder.append(shopId);
            sBuilder.append("\"}");
            AppApplication.getApiService().getDefaultShoppingGuide(getJsessionId(),
                    createJsonBody(sBuilder.toString()), new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((DefaultGuideInfoModel) o, response);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // super.failure runs first so the base callback's error handling
                            // happens before the listener is told.
                            super.failure(error);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }

                        public void handleSuccess(DefaultGuideInfoModel t, Response response) {
                            super.success(t, response);
                            if (listener != null) {
                                listener.onDataLoaded(t);
                            }
                        }
                    });
        } else if (listener != null) {
            listener.onLoadFailed();
        }
    }
}
