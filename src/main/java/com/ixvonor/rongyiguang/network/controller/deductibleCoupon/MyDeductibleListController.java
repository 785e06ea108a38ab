/*
 * Loads the user's deductible coupons one page at a time. setDeductibleParam restarts at page 1.
 * loadNextPage moves forward one page, and loadNextPageWith does the same after swapping in a new
 * param. Each fetch writes the session id and the inherited currentPage counter into the param,
 * serializes it to JSON and posts it. The parsed DeductibleCouponModel, or a failure, goes to the
 * UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.deductibleCoupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DeductibleCouponModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.deductibleCoupon.MyDeductibleCouponParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MyDeductibleListController extends BasePageHttpController<DeductibleCouponModel> {
    /**
     * Filters for the list, shared by every page load. Null until one of the setters runs.
     */
    private MyDeductibleCouponParam deductibleParam;

    public MyDeductibleListController(UiDisplayListener<DeductibleCouponModel> listener) {
        super(listener);
    }

    public void setDeductibleParam(MyDeductibleCouponParam deductibleParam) {
        this.deductibleParam = deductibleParam;
        // A new param always starts from the first page.
        resetPage();
    }

    /**
     * Replaces the filters but keeps counting from the current page. For example, on page 2 this
     * requests page 3 with the new param.
     */
    public void loadNextPageWith(MyDeductibleCouponParam param) {
        this.deductibleParam = param;
        loadNextPage();
    }

    @Override
    protected void resetPage() {
        this.currentPage = 1;
        loadData();
    }

    public void loadNextPage() {
        // The counter moves forward before the request, whatever its outcome. Three calls after
        // setDeductibleParam request pages 2, 3 and 4.
        this.currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (deductibleParam != null) {
            deductibleParam.jsessionid = getJsessionId();
            // Overwrites any page number already in the param, including one set by the caller
            // through loadNextPageWith, so the counter decides which page is requested.
            deductibleParam.currentPage = currentPage;
            TypedInput typedInput = createJsonBody(deductibleParam.toJson());
            // If createJsonBody returns null, no request is made and the listener is told of
            // failure.
            if (typedInput != null) {
                AppApplication.getApiService().getMyDeductibleCouponList(typedInput, new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        handleSuccess((DeductibleCouponModel) o, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }

                    // Typed helper: base success handling, then the listener gets the page.
                    public void handleSuccess(DeductibleCouponModel model, Response response) {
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
