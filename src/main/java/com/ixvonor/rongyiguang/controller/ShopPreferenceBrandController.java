/*
 * Requests preference-brand data by sending a caller-supplied string as a raw JSON request body.
 * The parsed result or a failure signal goes to the registered UiDisplayListener. The listener can
 * be given at construction or later through setUiDisplayListener. The callbacks read the field
 * when the response arrives, so the most recently set listener receives it.
 */
package com.ixvonor.rongyiguang.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.model.ShopPreferenceBrandModel;

import java.io.UnsupportedEncodingException;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class ShopPreferenceBrandController {
    /**
     * Public and reassignable; null simply suppresses both callbacks.
     */
    public UiDisplayListener<ShopPreferenceBrandModel> uiDisplayListener;

    public ShopPreferenceBrandController() {
    }

    public void setUiDisplayListener(UiDisplayListener<ShopPreferenceBrandModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public ShopPreferenceBrandController(UiDisplayListener<ShopPreferenceBrandModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void loadData(String ids) {
        try {
            // ids must already be JSON text. It is encoded as UTF-8 bytes and sent unchanged with
            // an application/json content type.
            byte[] bytes = ids.getBytes("utf-8");
            TypedInput typedInput = new TypedByteArray("application/json", bytes);
            AppApplication.getAppNewApiService().getPreferenceBrand(typedInput, new HttpBaseCallBack<ShopPreferenceBrandModel>() {
                @Override
                public void success(ShopPreferenceBrandModel shopPreferenceBrandModel, Response response) {
                    super.success(shopPreferenceBrandModel, response);
                    if (uiDisplayListener != null) {
                        uiDisplayListener.onSuccessDisplay(shopPreferenceBrandModel);
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    super.failure(retrofitError);
                    if (uiDisplayListener != null) {
                        uiDisplayListener.onFailDisplay();
                    }
                }

            });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run. If it did, no request would be sent and the listener would not be called.
            e.printStackTrace();
        }

    }
}
