/*
 * Requests a verification code for binding a phone. Callers set the public phone field and then
 * call loadData. The request sends the number with the session id and does not check whether it is
 * empty. GetAuthCode4BindPhoneControllerCallback delivers the VerifyCodeModel reply.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

public class GetAuthCode4BindPhoneController extends BaseHttpController<VerifyCodeModel> {

    public String phone;

    public GetAuthCode4BindPhoneController(UiDisplayListener<VerifyCodeModel> listener) {
        super(listener);
    }


    @Override
    public void loadData() {
        super.loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().getBindPhoneAuthCode(getJsessionId(),
                phone,
                new GetAuthCode4BindPhoneControllerCallback(GetAuthCode4BindPhoneController.this));
    }
}
