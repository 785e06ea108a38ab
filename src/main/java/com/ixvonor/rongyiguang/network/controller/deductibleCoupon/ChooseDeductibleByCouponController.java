/*
 * Requests a deductible-coupon list keyed by a ChooseDeductibleByCouponParam. It has the same flow
 * and the same ChooseDeductibleCouponModel result as the commodity-keyed controller, and differs
 * only in the param type and in calling getRebateListByCoupon. Setting the param starts a load.
 * The fetch writes the session id into it, serializes it to JSON and posts it. The outcome goes to
 * the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.deductibleCoupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ChooseDeductibleCouponModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCouponParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ChooseDeductibleByCouponController extends BaseHttpController<ChooseDeductibleCouponModel> {

    /**
     * The caller's param object, changed in place on each fetch. Null until setCouponParam is
     * called.
     */
    private ChooseDeductibleByCouponParam couponParam;

    public ChooseDeductibleByCouponController(UiDisplayListener<ChooseDeductibleCouponModel> listener) {
        super(listener);
    }

    public void setCouponParam(ChooseDeductibleByCouponParam couponParam) {
        this.couponParam = couponParam;
        // Each new param triggers an immediate request.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A null param fails straight away without any network call.
        if (couponParam != null) {
            couponParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(couponParam.toJson());
            // A null body from createJsonBody also ends in onLoadFailed, with nothing sent.
            if (typedInput != null) {
                AppApplication.getApiService().getRebateListByCoupon(typedInput, new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((ChooseDeductibleCouponModel) o, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Base failure handling runs first, then the listener is notified.
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }

                    // Typed helper: base success handling, then the listener gets the model.
                    public void handleSuccess(ChooseDeductibleCouponModel model, Response response) {
                        super.success(model, response);
                        if (listener != null) {
                            listener.onDataLoaded(model);
                        }
                    }
                });
            } else {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
