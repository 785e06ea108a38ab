/*
 * Fetches recommended brand data by posting a JSON string given by the caller as the request body.
 * The string is fixed at construction, encoded as UTF-8 into a body typed application/json, and
 * sent without any session id. The reply or failure is passed to the UI listener when one is set.
 */
package com.ixvonor.rongyiguang.network.controller.shop;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.ShopPreferenceBrandModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import java.io.UnsupportedEncodingException;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * 获取推荐品牌信息Controller
 */
public class GuessPreferenceController extends BaseHttpController<ShopPreferenceBrandModel> {
    /**
     * Sent unchanged as the request body. It is set only by the two-argument constructor and never
     * changed afterwards.
     */
    private String requestJson;

    public GuessPreferenceController(UiDisplayListener<ShopPreferenceBrandModel> listener, String requestJson) {
        super(listener);
        this.requestJson = requestJson;
    }

    public GuessPreferenceController() {
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        try {
            // The body is built here straight from the string's bytes rather than through
            // createJsonBody, so the content type is given explicitly.
            TypedByteArray typedByteArray = new TypedByteArray("application/json", requestJson.getBytes("UTF-8"));
            AppApplication.getApiService().getPreferenceBrand(typedByteArray, new HttpBaseCallBack<ShopPreferenceBrandModel>() {

                @Override
                public void success(ShopPreferenceBrandModel shopPreferenceBrandModel, Response response) {
                    super.success(shopPreferenceBrandModel, response);
                    if (listener != null) {
                        // Each callback checks the listener, so a controller without one simply
                        // drops the result.
                        listener.onDataLoaded(shopPreferenceBrandModel);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    super.failure(error);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
