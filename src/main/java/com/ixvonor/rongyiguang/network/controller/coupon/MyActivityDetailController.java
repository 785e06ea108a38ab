/*
 * Fetches the detail of one activity. The caller hands a MyActivityDetailParam to
 * setActivityDetailParam, which stores it and starts a load. The fetch writes the session id into
 * the param, serializes it to a JSON body and posts it through the shared API service. The parsed
 * MyActivityDetailModel, or a failure, goes to the UI listener.
 */
package com.ixvonor.rongyiguang.network.controller.coupon;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.MyActivityDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.MyActivityDetailParam;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MyActivityDetailController extends BaseHttpController<MyActivityDetailModel> {

    /**
     * Request parameters kept between loads. Null until setActivityDetailParam is called, and
     * changed in place on every fetch.
     */
    private MyActivityDetailParam activityDetailParam;

    public MyActivityDetailController(UiDisplayListener<MyActivityDetailModel> listener) {
        super(listener);
    }

    public void setActivityDetailParam(MyActivityDetailParam activityDetailParam) {
        this.activityDetailParam = activityDetailParam;
        // Loads at once, so each call sends a fresh request with the given param.
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Without a param no request is sent, and the listener is told of failure straight away.
        if (activityDetailParam != null) {
            // The session id is read when the request is sent, so a reload uses the current
            // session.
            activityDetailParam.jsessionid = getJsessionId();
            TypedInput typedInput = createJsonBody(activityDetailParam.toJson());
            AppApplication.getApiService().getMyActivityDetail(typedInput, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    // The response body is cast to the model type that this endpoint deserializes
                    // into.
                    handleSuccess((MyActivityDetailModel) o, response);
                }

                public void handleSuccess(MyActivityDetailModel model, Response response) {
                    // The base callback's success handling runs before the listener gets the data.
                    super.success(model, response);
                    if (listener != null) {
                        listener.onDataLoaded(model);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Base failure handling runs first, then the listener is notified.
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
