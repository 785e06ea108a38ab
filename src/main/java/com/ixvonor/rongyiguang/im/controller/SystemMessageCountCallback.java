/*
 * Relays the reply to a system-message-count request to the listener of the
 * SystemMessageCountController that created this callback. success casts the body to
 * PushSystemMessage and passes it to deliverSuccess, which runs the base handling before
 * onDataLoaded. failure runs the base handling before onLoadFailed.
 */
package com.ixvonor.rongyiguang.im.controller;

import com.ixvonor.rongyiguang.im.domain.PushSystemMessage;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;

import retrofit.RetrofitError;
import retrofit.client.Response;

class SystemMessageCountCallback extends HttpBaseCallBack {

    final SystemMessageCountController controller;

    SystemMessageCountCallback(SystemMessageCountController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        // A null body passes the cast, but a body of any other type throws ClassCastException
        // here.
        deliverSuccess((PushSystemMessage) o, response);
    }

    public void deliverSuccess(PushSystemMessage t, Response response) {
        super.success(t, response);
        // The listener is read when the reply arrives, so a listener that has since been cleared
        // gets nothing.
        if (controller.listener != null) {
            controller.listener.onDataLoaded(t);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        super.failure(retrofitError);
        if (controller.listener != null) {
            controller.listener.onLoadFailed();
        }
    }
}
