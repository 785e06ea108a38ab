/*
 * Binds a phone number to the current session. Callers set the public phone and authCode fields
 * and then call loadData. The request sends both fields as they are, with no checks, along with
 * the session id, and BindPhoneNumberControllerCallback delivers the DefaultModel reply.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

public class BindPhoneNumberController extends BaseHttpController<DefaultModel> {

    public String phone;
    public String authCode;

    public BindPhoneNumberController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }


    @Override
    public void loadData() {
        super.loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        // The callback keeps a reference to this controller so it can reach the listener when the
        // reply arrives.
        AppApplication.getApiService().bindingPhoneNumber(getJsessionId(),
                phone,
                authCode,
                new BindPhoneNumberControllerCallback(BindPhoneNumberController.this));
    }
}
