/*
 * Requests a deductible-coupon list keyed by a ChooseDeductibleByCommodityParam. Setting the param
 * starts a load. The fetch writes the session id into the param, serializes it to JSON and posts
 * it to getRebateListByCommodity. The parsed ChooseDeductibleCouponModel goes to the UI listener.
 * A missing param, a null body or a network error each end in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.deductibleCoupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ChooseDeductibleCouponModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ChooseDeductibleByCommodityParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ChooseDeductibleByCommodityController extends BaseHttpController<ChooseDeductibleCouponModel> {
    /**
     * The caller's own param object, written to on each fetch. Null until setCommodityParam is
     * called.
     */
    private ChooseDeductibleByCommodityParam commodityParam;

    public ChooseDeductibleByCommodityController(UiDisplayListener<ChooseDeductibleCouponModel> listener) {
        super(listener);
    }

    public void setCommodityParam(ChooseDeductibleByCommodityParam commodityParam) {
        this.commodityParam = commodityParam;
        // Loads at once with the new param.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (commodityParam != null) {
            // Because the param is changed in place, the caller's object also ends up holding the
            // session id.
            commodityParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(commodityParam.toJson());
            // If createJsonBody returns null, no request is made and the listener is told of
            // failure.
            if (typedInput != null) {
                AppApplication.getApiService().getRebateListByCommodity(typedInput, new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The body is cast to the model that this call deserializes into, then
                        // handled by the typed helper.
                        handleSuccess((ChooseDeductibleCouponModel) o, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }

                    // Runs the base success handling before giving the model to the listener.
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
