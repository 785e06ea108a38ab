/*
 * Submits the phone number and the verification code the user entered for checking, and reports
 * the DefaultModel reply or a failure to the listener. Callers set phone and authCode, then load;
 * like the first step, the request carries getJsessionId().
 */
package com.ixvonor.rongyiguang.network.controller.findpassword;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FindPasswordSecondStepController extends BaseHttpController<DefaultModel> {
    public String phone;
    public String authCode;

    public FindPasswordSecondStepController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // authCode goes out under the key verifyCode. Phone and authCode are put even when null or
        // empty, since no check guards them.
        params.put("verifyCode", authCode);
        AppApplication.getApiService().checkAuthCode(getJsessionId(), params, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (listener != null) {
                    listener.onDataLoaded(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the base handler runs first, and then the listener is told through
                // onLoadFailed.
                super.failure(error);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
