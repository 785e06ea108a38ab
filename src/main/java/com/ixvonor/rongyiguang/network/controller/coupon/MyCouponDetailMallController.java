/*
 * Loads a paged coupon-mall list. Setting a CouponMallListParam restarts at page 1, and each
 * loadNextPage call moves forward one page. On every fetch the current page number and the session
 * id are written into the param. The param is then serialized to a JSON body and posted, and the
 * parsed CouponMallModel or a failure goes to the UI listener. The inherited currentPage counter
 * is the state shared by the paging methods and the fetch.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.CouponMallModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BasePageHttpController;
import com.ixvonor.rongyiguang.param.CouponMallListParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MyCouponDetailMallController extends BasePageHttpController<CouponMallModel> {
    /**
     * Kept across page loads so that loadNextPage reuses the same filters. Null until
     * setCouponMallParam runs.
     */
    private CouponMallListParam couponMallParam;

    public MyCouponDetailMallController(UiDisplayListener<CouponMallModel> listener) {
        super(listener);
    }

    public void setCouponMallParam(CouponMallListParam couponMallParam) {
        this.couponMallParam = couponMallParam;
        // A new param always starts again from the first page.
        resetPage();
    }

    @Override
    protected void resetPage() {
        this.currentPage = 1;
        loadData();
    }

    /**
     * The counter moves forward before the request and is not changed by its outcome. After
     * setCouponMallParam and two calls here, pages 1, 2 and 3 are requested.
     */
    public void loadNextPage() {
        this.currentPage++;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (couponMallParam != null) {
            // Copying the page number here keeps the param in step with the counter, whichever
            // method started the load.
            couponMallParam.currentPage = currentPage;
            couponMallParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(couponMallParam.toJson());
            // If createJsonBody returns null, nothing is sent and the listener gets a failure.
            if (typedInput != null) {
                AppApplication.getApiService().getCouponMall(typedInput,
                        new HttpBaseCallBack() {
                            @Override
                            public void success(Object o, Response response) {
                                handleSuccess((CouponMallModel) o, response);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                super.failure(error);
                                if (listener != null) {
                                    listener.onLoadFailed();
                                }
                            }

                            // Not an override but a typed helper: it runs the base success
                            // handling, then passes the model on.
                            public void handleSuccess(CouponMallModel model, Response response) {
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
