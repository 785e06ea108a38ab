/*
 * Deletes a deductible coupon. setDeleteParam stores a DeleteDeductibleCouponParam and sends the
 * request at once. The fetch writes the session id into the param, serializes it to JSON and posts
 * it to deleteDeductibleCoupon. The result is a plain BaseMetaModel, passed to the UI listener, or
 * a failure.
 */
package com.ixvonor.rongyiguang.network.controller.deductibleCoupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.BaseMetaModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.DeleteDeductibleCouponParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class DeleteDeductibleCouponController extends BaseHttpController<BaseMetaModel> {
    /**
     * Describes what to delete. Changed in place with the session id on each fetch, and null until
     * setDeleteParam is called.
     */
    private DeleteDeductibleCouponParam deleteParam;

    public DeleteDeductibleCouponController(UiDisplayListener<BaseMetaModel> listener) {
        super(listener);
    }

    public void setDeleteParam(DeleteDeductibleCouponParam deleteParam) {
        this.deleteParam = deleteParam;
        // Every call sends a delete request, including a repeat with the same param.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // A null param fails at once and nothing is sent.
        if (deleteParam != null) {
            deleteParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(deleteParam.toJson());
            AppApplication.getApiService().deleteDeductibleCoupon(typedInput, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    // The body is cast to BaseMetaModel, then passed to the typed helper.
                    handleSuccess((BaseMetaModel) o, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }

                // Typed helper: the base success handling runs first, then the listener gets the
                // result.
                public void handleSuccess(BaseMetaModel model, Response response) {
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
    }
}
