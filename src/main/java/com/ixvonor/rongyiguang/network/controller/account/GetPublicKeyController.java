/*
 * Requests getPublicKey for a phone number. setPhone stores the number and calls loadData.
 * fetchFromNetwork sends it with no session id and no emptiness check, and
 * GetPublicKeyControllerCallback delivers the PublicKeyModel reply.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.PublicKeyModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;

public class GetPublicKeyController extends BaseHttpController<PublicKeyModel> {

    private String phone;

    public GetPublicKeyController(UiDisplayListener<PublicKeyModel> listener) {
        super(listener);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        AppApplication.getApiService().getPublicKey(phone, new GetPublicKeyControllerCallback(GetPublicKeyController.this));
    }
}
