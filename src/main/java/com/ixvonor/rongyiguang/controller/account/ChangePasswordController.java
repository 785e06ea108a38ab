/*
 * Changes the password by posting a byte array with a length field on a background
 * HttpPostFileThread. The parsed DefaultModel reaches the listener through a Handler. The session
 * id is read once in the constructor and formatted into the request URL. Only a SUCCESS message
 * with a non-null payload reaches the listener.
 */
package com.ixvonor.rongyiguang.controller.account;

import android.os.Handler;
import android.os.Message;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.http.HttpPostFileThread;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

public class ChangePasswordController {
    private UiDisplayListener<DefaultModel> mUiDisplayListener;
    private HashMap<String, String> mParams = new HashMap<>();
    private String sessionId;

    private static final int SUCCESS = 0;
    /**
     * Bound to the looper of the constructing thread, so onSuccessDisplay runs there rather than
     * on the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        DefaultModel defaultModel = (DefaultModel) msg.obj;
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onSuccessDisplay(defaultModel);
                        }
                    }
                    break;
            }
        }
    };

    public ChangePasswordController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
    }

    public void onChangePassword(byte[] passwordByte, int newPasswordLen) {
        // The length is sent as a decimal string, so 8 becomes "8". The map is reused, so this key
        // is overwritten on later calls.
        mParams.put("length", String.valueOf(newPasswordLen));
        new HttpPostFileThread(mHandler, SUCCESS, AppApiContact.API_NEW_URL + String.format(AppApiContact.USER_CHANGE_PASSWORD,
                sessionId), passwordByte, mParams, DefaultModel.class).start();
    }
}
