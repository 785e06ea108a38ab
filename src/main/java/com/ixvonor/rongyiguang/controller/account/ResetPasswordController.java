/*
 * Resets the password for a phone number by posting a byte array with a phone field on a
 * background HttpPostFileThread. The parsed DefaultModel reaches the listener through a Handler.
 * The session id is read at construction and formatted into the USER_RESET_PASSWORD path.
 */
package com.ixvonor.rongyiguang.controller.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.http.HttpPostFileThread;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;

import java.util.HashMap;

public class ResetPasswordController {
    private UiDisplayListener<DefaultModel> mUiDisplayListener;
    private Context mContext;
    private HashMap<String, String> mParam = new HashMap<>();
    private static final int SUCCESS = 0;
    private String sessionId;
    /**
     * Bound to the looper of the constructing thread. It handles only SUCCESS messages carrying a
     * non-null DefaultModel.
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

    public ResetPasswordController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
    }

    public void onSendResetPasswordData(String phone, byte[] passwordByte) {
        // mParam persists across calls, so the phone value is replaced each time.
        mParam.put("phone", phone);

        new HttpPostFileThread(mHandler, SUCCESS, AppApiContact.API_NEW_URL + String.format(AppApiContact.USER_RESET_PASSWORD,
                sessionId), passwordByte, mParam, DefaultModel.class).start();
    }
}
