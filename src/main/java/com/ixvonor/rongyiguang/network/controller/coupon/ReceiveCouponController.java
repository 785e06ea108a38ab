/*
 * Claims a coupon for the signed-in user. setCouponId stores the id and starts a load. The fetch
 * builds a ReceiveCouponParam from that id and the user id kept in shared preferences, then sends
 * it as a JSON body with the session id as a separate argument. The ReceiveCouponModel result, or
 * a failure, goes to the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ReceiveCouponModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ReceiveCouponParam;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReceiveCouponController extends BaseHttpController<ReceiveCouponModel> {

    /**
     * Id of the coupon to claim. It is the only input the caller supplies.
     */
    private String couponId;

    public ReceiveCouponController(UiDisplayListener<ReceiveCouponModel> listener) {
        super(listener);
    }


    public void setCouponId(String couponId) {
        this.couponId = couponId;
        // Each call sends a new claim request, even when the id is the same as before.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // If StringHelper.isNotEmpty rejects the id, the load fails at once and no request is
        // sent.
        if (StringHelper.isNotEmpty(couponId)) {
            // A fresh param is built on each fetch, so nothing from an earlier claim carries over.
            ReceiveCouponParam param = new ReceiveCouponParam();
            param.couponId = couponId;
            // The user id comes from the "userId" preference at send time, not from the caller.
            param.userId = SharedPreferencesHelper.getInstance().getString("userId");

            AppApplication.getApiService().receiveCoupon(getJsessionId(),
                    createJsonBody(param.toJson()), new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleSuccess((ReceiveCouponModel) o, response);
                        }

                        // Typed helper: the base success handling runs first, then the listener
                        // gets the model.
                        public void handleSuccess(ReceiveCouponModel model, Response response) {
                            super.success(model, response);
                            if (listener != null) {
                                listener.onDataLoaded(model);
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
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
