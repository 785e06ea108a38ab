/*
 * Asks the server to send a find-password verification code to a phone number and returns the
 * VerifyCodeModel to the listener. The caller sets phone before loading, and the request passes it
 * along with getJsessionId() from the base controller.
 */
package com.ixvonor.rongyiguang.network.controller.findpassword;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FindPasswordFirstStepController extends BaseHttpController<VerifyCodeModel> {
    /**
     * Read when fetchFromNetwork runs, so it must be set first.
     */
    public String phone;
    public FindPasswordFirstStepController(UiDisplayListener<VerifyCodeModel> listener) {
        super(listener);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // The session id is sent together with the phone; it is the same first argument the second
        // step uses when checking the code.
        AppApplication.getApiService().getFindPwdAuthCode(getJsessionId(), phone, new HttpBaseCallBack<VerifyCodeModel>() {
            @Override
            public void success(VerifyCodeModel verifyCodeModel, Response response) {
                super.success(verifyCodeModel, response);
                if (listener != null) {
                    listener.onDataLoaded(verifyCodeModel);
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
    }
}
