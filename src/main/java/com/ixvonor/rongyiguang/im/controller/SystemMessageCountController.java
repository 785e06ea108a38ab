/*
 * Requests the system message count for the logged-in user. refresh goes through the base class
 * loadData. fetchFromNetwork sends the user id as a JSON body, with the session id, and hands the
 * reply to a SystemMessageCountCallback bound to this controller. Without a session id no request
 * is made and the listener is told the load failed.
 */
package com.ixvonor.rongyiguang.im.controller;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.im.domain.PushSystemMessage;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class SystemMessageCountController extends BaseHttpController<PushSystemMessage> {

    public SystemMessageCountController(UiDisplayListener<PushSystemMessage> listener) {
        super(listener);
    }

    public void refresh() {
        loadData();
    }

    @Override
    protected void fetchFromNetwork() {
        if (StringHelper.isNotEmpty(getJsessionId())) {
            // The body is built by string concatenation, so a user id of 42 gives {"mallid":"42"}.
            String json = "{\"mallid\":\"" + getUserId() + "\"}";
            AppApplication.getApiService().getSystemMessageCount(this.getJsessionId(),
                    this.createJsonBody(json),
                    new SystemMessageCountCallback(this));
        } else {
            // The listener may have been cleared, so failure is only reported while one is set.
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

    }
}
