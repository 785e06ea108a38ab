/*
 * Sends a guide id to the API service's createCustomer call and returns the DefaultInfoModel reply
 * to a UI listener. setGuideId stores the id and calls loadData. fetchFromNetwork checks the
 * stored id, builds a one-field JSON body and sends it with the session id. Success and failure
 * both pass through the base callback's handlers before reaching the listener.
 */
package com.ixvonor.rongyiguang.network.controller.guide;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultInfoModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateCustomerController extends BaseHttpController<DefaultInfoModel> {

    public CreateCustomerController(UiDisplayListener<DefaultInfoModel> listener) {
        super(listener);
    }

    private String guideId;

    /**
     * The id is assigned before loadData so that the request reads the value just passed in.
     */
    public void setGuideId(String guideId) {
        this.guideId = guideId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The guard clause catches a null or empty guideId, reports failure, and returns before
        // any request is made.
        if (!StringHelper.isNotEmpty(guideId)) {
            if (listener != null) {
                listener.onLoadFailed();
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        // guideId 15 produces the body {"guideId":"15"}.
        sb.append("{\"guideId\":\"").append(guideId)
                .append("\"}");
        AppApplication.getApiService().createCustomer(
                getJsessionId(),
                createJsonBody(sb.toString()),
                new HttpBaseCallBack<DefaultInfoModel>() {

                    @Override
                    public void success(DefaultInfoModel defaultInfoModel, Response response) {
                        super.success(defaultInfoModel, response);
                        // No listener is notified when none is set; the base callback's handler
                        // still runs in both cases.
                        if (listener != null) {
                            listener.onDataLoaded(defaultInfoModel);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                }
        );

    }
}
