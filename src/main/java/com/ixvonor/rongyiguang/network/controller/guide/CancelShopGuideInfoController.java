/*
 * Sends a user id to the API service's cancelShopGuide call and returns the DefaultInfoModel reply
 * to a UI listener. setUserId stores the id and starts loadData. fetchFromNetwork turns the stored
 * id into a small JSON body and sends it with the session id from the base class. A null or empty
 * id produces onLoadFailed without contacting the server.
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

public class CancelShopGuideInfoController extends BaseHttpController<DefaultInfoModel> {


    public CancelShopGuideInfoController(UiDisplayListener<DefaultInfoModel> listener) {
        super(listener);
    }

    private String userId;

    /**
     * Each call stores the id and then triggers a load, so calling it twice sends two cancel
     * requests.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(userId)) {
            StringBuilder sb = new StringBuilder();
            // The string is built by hand: userId 7 gives {"userId":"7"}.
            sb.append("{\"userId\":\"").append(userId)
                    .append("\"}");
            AppApplication.getApiService().cancelShopGuide(
                    getJsessionId(),
                    createJsonBody(sb.toString()),
                    new HttpBaseCallBack<DefaultInfoModel>() {
                        @Override
                        public void success(DefaultInfoModel cancelShopGuideModel, Response response) {
                            // The base callback handles the response before the listener is told,
                            // and the listener may be null.
                            super.success(cancelShopGuideModel, response);
                            if (listener != null) {
                                listener.onDataLoaded(cancelShopGuideModel);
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
