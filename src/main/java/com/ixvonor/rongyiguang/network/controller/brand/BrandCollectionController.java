/*
 * Sends a collect or un-collect request for one brand and reports the server's reply or a failure
 * to the listener. The flag is set through setCollected(), which starts the request at once.
 */
package com.ixvonor.rongyiguang.network.controller.brand;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.InfoBaseModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class BrandCollectionController extends BaseHttpController<InfoBaseModel> {

    /**
     * Target state, sent as "type":"1" when true and "0" when false.
     */
    private boolean collected;
    private String brandId;

    /**
     * Leaves brandId and listener null; brandId would then be concatenated into the JSON as the
     * text null.
     */
    public BrandCollectionController() {
        super();
    }

    public BrandCollectionController(String brandId, UiDisplayListener<InfoBaseModel> listener) {
        super(listener);
        this.brandId = brandId;
    }

    /**
     * Stores the flag before loading because fetchFromNetwork() reads it; calling this twice sends
     * two requests.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // Built by hand: brandId "42" with collected true gives {"id":"42","type":"1"}.
        String json = "{\"id\":\"" + brandId + "\"" + ",\"type\"" + ":" + "\"" +
                (collected ? "1" : "0") + "\"" + "}";
        TypedInput param = createJsonBody(json);

        // createJsonBody() returns null only on an encoding failure; then the listener gets
        // onLoadFailed() and nothing is sent.
        if (param != null) {
            AppApplication.getApiService().collectionBrand(getJsessionId(), param, new HttpBaseCallBack() {
                @Override
                public void success(Object o, Response response) {
                    handleBrandCollection((InfoBaseModel) o, response);
                }

                private void handleBrandCollection(InfoBaseModel infoBaseModel, Response response) {
                    super.success(infoBaseModel, response);

                    if (listener != null) {
                        listener.onDataLoaded(infoBaseModel);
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
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

}
