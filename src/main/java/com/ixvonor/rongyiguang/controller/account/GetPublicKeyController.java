/*
 * Fetches a public key for a client id and passes the PublicKeyModel or a failure signal to a
 * UiDisplayListener. Unlike the other account controllers, it sends no session id.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.PublicKeyModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetPublicKeyController {
    /**
     * Public with no setter, so it changes only through the constructor or direct assignment.
     */
    public UiDisplayListener<PublicKeyModel> uiDisplayListener;

    public GetPublicKeyController(UiDisplayListener<PublicKeyModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    public void onLoadData(String clientId) {
        // clientId is passed through unchanged.
        AppApplication.getAppNewApiService().getPublicKey(clientId, new HttpBaseCallBack<PublicKeyModel>() {
            @Override
            public void success(PublicKeyModel publicKeyModel, Response response) {
                super.success(publicKeyModel, response);
                if (uiDisplayListener != null) {
                    uiDisplayListener.onSuccessDisplay(publicKeyModel);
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
    }


}
