/*
 * Calls getPhoneExist for one phone number. setPhone stores the number and calls loadData. The
 * query carries no session id, and the VerifyCodeModel reply reaches the listener through
 * GetPhoneExistControllerCallback.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.VerifyCodeModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class GetPhoneExistController extends BaseHttpController<VerifyCodeModel> {

    private String phone;

    public GetPhoneExistController(UiDisplayListener<VerifyCodeModel> listener) {
        super(listener);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        // An empty number sends no request and reports onLoadFailed at once.
        if (StringHelper.isNotEmpty(phone)) {
            AppApplication.getApiService().getPhoneExist(phone, new GetPhoneExistControllerCallback(GetPhoneExistController.this));
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }
}
