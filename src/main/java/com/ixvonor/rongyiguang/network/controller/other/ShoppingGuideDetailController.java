/*
 * Fetches a shopping guide's profile by the userImCount value. setUserImCount stores the value and
 * triggers loadData. fetchFromNetwork writes it into a hand-built JSON body under the key
 * userIMCount, posts it with the session id, and passes the ShoppingGuideDetailModel or a failure
 * to the listener.
 */
package com.ixvonor.rongyiguang.network.controller.other;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShoppingGuideDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 导购员资料网络请求
 */
public class ShoppingGuideDetailController extends BaseHttpController<ShoppingGuideDetailModel> {

    /**
     * If this is null or empty, fetchFromNetwork calls onLoadFailed without a request, the same
     * signal as a network failure.
     */
    private String userImCount;

    public ShoppingGuideDetailController(UiDisplayListener<ShoppingGuideDetailModel> listener) {
        super(listener);
    }

    public void setUserImCount(String userImCount) {
        this.userImCount = userImCount;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(userImCount)) {
            StringBuilder sBuilder = new StringBuilder();
            // The value is inserted verbatim, so 1001 gives {"userIMCount":"1001"}. The key is
            // spelled userIMCount, unlike the field name.
            sBuilder.append("{\"userIMCount\":\"");
            sBuilder.append(userImCount);
            sBuilder.append("\"}");
            AppApplication.getApiService().getShoppingGuideDetail(getJsessionId(),
                    createJsonBody(sBuilder.toString()), new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((ShoppingGuideDetailModel) o, response);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // super.failure runs before the listener, so the base callback's error
                            // handling precedes onLoadFailed.
                            super.failure(error);
                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }

                        public void handleSuccess(ShoppingGuideDetailModel t, Response response) {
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
