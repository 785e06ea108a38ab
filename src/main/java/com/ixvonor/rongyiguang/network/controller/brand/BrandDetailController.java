/*
 * Loads the detail model for one brand, sending click-tracking fields from a ClickLog alongside a
 * JSON body that holds the brand id. setClickLog() and reload() both trigger loadData(). The click
 * log set earlier, or a default one created on the first fetch, is reused by every later request.
 */
package com.ixvonor.rongyiguang.network.controller.brand;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.bean.ClickLog;
import com.ixvonor.rongyiguang.model.BrandDetailModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class BrandDetailController extends BaseHttpController<BrandDetailModel> {

    /**
     * Kept across requests; once created or set, it is sent again on each reload().
     */
    private ClickLog clickLog;
    private String brandId;

    public BrandDetailController() {
        super();
    }

    public BrandDetailController(String brandId, UiDisplayListener<BrandDetailModel> listener) {
        super(listener);
        this.brandId = brandId;
    }

    public void reload() {
        loadData();
    }

    /**
     * Replaces the click data and fetches at once, so no separate load call is needed after it.
     */
    public void setClickLog(ClickLog clickLog) {
        this.clickLog = clickLog;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // For brandId "42" this gives {"brandId":"42"}.
        String json = "{\"brandId\":\"" + brandId + "\"}";
        TypedInput param = createJsonBody(json);

        if (param != null) {
            // The default ClickLog is stored in the field, not just used once, so later reloads
            // send the same default values.
            if (clickLog == null) {
                clickLog = new ClickLog();
            }
            // The five ClickLog fields go as separate arguments, before the session id and body;
            // their order must match the API method's parameters.
            AppApplication.getApiService().brandDetail(
                    clickLog.page, clickLog.forum, clickLog.position,
                    clickLog.content, clickLog.type, getJsessionId(),
                    param, new HttpBaseCallBack() {
                        @Override
                        public void success(Object o, Response response) {
                            handleBrandDetail((BrandDetailModel) o, response);
                        }

                        private void handleBrandDetail(BrandDetailModel brandDetailModel, Response response) {
                            super.success(brandDetailModel, response);

                            if (listener != null) {
                                listener.onDataLoaded(brandDetailModel);
                            }
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            super.failure(retrofitError);

                            if (listener != null) {
                                listener.onLoadFailed();
                            }
                        }
                    });
        } else {
            // Reached only when the body could not be encoded; the listener hears a failure and no
            // request is made.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

}
