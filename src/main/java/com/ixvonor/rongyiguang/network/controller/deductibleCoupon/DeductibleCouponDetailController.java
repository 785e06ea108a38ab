/*
 * Fetches the detail of one deductible coupon. setDetailParam stores a DeductibleCouponDetailParam
 * and starts a load. The fetch fills in the device position from the application instance and the
 * session id, serializes the param to JSON and posts it to getDeductibleDetail. The parsed
 * DeductibleCouponDetailModel goes to the UI listener. A missing param, a null body or a network
 * error each end in onLoadFailed.
 */
package com.ixvonor.rongyiguang.network.controller.deductibleCoupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DeductibleCouponDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.DeductibleCouponDetailParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class DeductibleCouponDetailController extends BaseHttpController<DeductibleCouponDetailModel> {
    /**
     * Caller-supplied param whose position and session fields are overwritten on each fetch. Null
     * until setDetailParam is called.
     */
    private DeductibleCouponDetailParam detailParam;

    public DeductibleCouponDetailController(UiDisplayListener<DeductibleCouponDetailModel> listener) {
        super(listener);
    }

    public void setDetailParam(DeductibleCouponDetailParam detailParam) {
        this.detailParam = detailParam;
        // Loads at once, so setting the param is also how a reload is requested.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (detailParam != null) {
            // The position is read at send time, so each request carries the latest position the
            // application instance holds. Any coordinates the caller set are replaced.
            detailParam.coord_x = AppApplication.getInstance().getLatitude();
            detailParam.coord_y = AppApplication.getInstance().getLongitude();
            // Set after the coordinates and before serializing, so all three go into the body.
            detailParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(detailParam.toJson());
            // If createJsonBody returns null, no request is sent and the listener is told of
            // failure.
            if (typedInput != null) {
                AppApplication.getApiService().getDeductibleDetail(typedInput, new HttpBaseCallBack() {
                    @Override
                    public void success(Object o, Response response) {
                        // The body is cast to the detail model, then passed to the typed helper.
                        handleSuccess((DeductibleCouponDetailModel) o, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }

                    // Runs the base success handling, then hands the model to the listener.
                    public void handleSuccess(DeductibleCouponDetailModel model, Response response) {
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
