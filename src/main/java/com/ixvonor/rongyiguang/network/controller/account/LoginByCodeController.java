/*
 * Logs in with a verification code. setLoginByCodeParam stores the parameter and calls loadData.
 * fetchFromNetwork serializes the parameter to JSON and posts it without a session id, and
 * LoginByCodeControllerCallback delivers the LoginAccountModel reply.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.LoginAccountModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.param.LoginByCodeParam;

import retrofit.mime.TypedInput;

public class LoginByCodeController extends BaseHttpController<LoginAccountModel> {

    private LoginByCodeParam loginByCodeParam;

    public LoginByCodeController(UiDisplayListener<LoginAccountModel> listener) {
        super(listener);
    }

    public void setLoginByCodeParam(LoginByCodeParam loginByCodeParam) {
        this.loginByCodeParam = loginByCodeParam;
        loadData();
    }
    @Override
    protected void fetchFromNetwork() {

        // The request body is exactly the parameter's JSON, with nothing added. A null parameter
        // sends nothing and reports onLoadFailed.
        if (loginByCodeParam != null) {

            TypedInput jsonBody = createJsonBody(loginByCodeParam.toJson());
            AppApplication.getApiService().onLoginByCode(jsonBody,  new LoginByCodeControllerCallback(LoginByCodeController.this));

        }else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
