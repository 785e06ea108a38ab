/*
 * Loads screen data by posting a ScreenDataParam as JSON. setScreenDataParam stores the parameter
 * and calls loadData. fetchFromNetwork adds the session id, serializes the parameter and sends it,
 * and GetScreenDataControllerCallback delivers the ScreenDataModel reply.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ScreenDataModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.ScreenDataParam;

import retrofit.mime.TypedInput;

public class GetScreenDataController extends BaseHttpController<ScreenDataModel> {

    private ScreenDataParam screenDataParam;

    public GetScreenDataController(UiDisplayListener<ScreenDataModel> listener) {
        super(listener);
    }

    public void setScreenDataParam(ScreenDataParam screenDataParam) {
        this.screenDataParam = screenDataParam;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (screenDataParam != null) {
            // The session id is written into the caller's own parameter object before
            // serialization, so it appears in the JSON body. A null parameter sends nothing and
            // reports onLoadFailed.
            screenDataParam.jsessionid = getJsessionId();
            TypedInput jsonBody = createJsonBody(screenDataParam.toJson());
            AppApplication.getApiService().getScreenData(jsonBody, new GetScreenDataControllerCallback(GetScreenDataController.this));
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
