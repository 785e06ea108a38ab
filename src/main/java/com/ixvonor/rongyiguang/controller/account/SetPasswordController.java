/*
 * Sets a password by posting a byte array to the USER_SET_PASSWORD path with the caller's session
 * id. The parsed DefaultModel reaches the listener through a Handler. Unlike the other password
 * controllers, it takes the session id as an argument and builds no form-field map.
 */
package com.ixvonor.rongyiguang.controller.account;

import android.os.Handler;
import android.os.Message;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.http.HttpPostFileThread;
import com.ixvonor.rongyiguang.model.DefaultModel;

public class SetPasswordController {
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        DefaultModel defaultModel = (DefaultModel) msg.obj;
                        if (uiDisplayListener != null) {
                            uiDisplayListener.onSuccessDisplay(defaultModel);
                        }
                    }
                    break;
            }
        }
    };

    public SetPasswordController() {

    }

    public SetPasswordController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.uiDisplayListener = uiDisplayListener;
    }

    private static final int SUCCESS = 0;
    /**
     * Stays null with the no-argument constructor, and there is no setter, so results are then
     * dropped.
     */
    private UiDisplayListener<DefaultModel> uiDisplayListener;

    public void loadData(String sessionId, byte[] password) {
        // null is passed where the other controllers pass their map of form fields.
        new HttpPostFileThread(mHandler, SUCCESS, AppApiContact.API_NEW_URL + String.format(AppApiContact.USER_SET_PASSWORD, sessionId), password, null, DefaultModel.class).start();
    }
}
