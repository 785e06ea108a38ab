/*
 * Sends one user id to the API service's addShopGuide call and returns the resulting
 * SetPrivateGuideModel to a UI listener. The caller supplies the id through setUserId, which
 * stores it and then calls loadData. fetchFromNetwork sends the id as a one-field JSON body, along
 * with the session id from the base class. A null or empty id fails at once through onLoadFailed,
 * with no request sent.
 */
package com.ixvonor.rongyiguang.network.controller.guide;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.SetPrivateGuideModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddShopGuideInfoController extends BaseHttpController<SetPrivateGuideModel> {


    public AddShopGuideInfoController(UiDisplayListener<SetPrivateGuideModel> listener) {
        super(listener);
    }

    private String userId;

    /**
     * The id is stored before loadData runs, so any request that loadData starts reads the new
     * value.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(userId)) {
            StringBuilder sb = new StringBuilder();
            // For a userId of 42, the body is {"userId":"42"}. The id is always sent as a JSON
            // string.
            sb.append("{\"userId\":\"").append(userId)
                    .append("\"}");
            AppApplication.getApiService().addShopGuide(
                    getJsessionId(),
                    createJsonBody(sb.toString()),
                    new HttpBaseCallBack<SetPrivateGuideModel>() {
                        @Override
                        public void success(SetPrivateGuideModel setPrivateGuideModel, Response response) {
                            super.success(setPrivateGuideModel, response);
                            // Both the success and failure paths call the base callback's handler
                            // first, then notify the listener only if one is set.
                            if (listener != null) {
                                listener.onDataLoaded(setPrivateGuideModel);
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
        } else if (listener != null) {
            listener.onLoadFailed();
        }
    }
}
