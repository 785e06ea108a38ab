/*
 * Logs in by posting a byte array together with form fields on a background HttpPostFileThread.
 * The parsed AccountModel reaches the UI listener through a Handler. The thread is given the
 * handler and the SUCCESS code. handleMessage reacts only to that code with a non-null payload, so
 * this class never calls the listener's onFailDisplay.
 */
package com.ixvonor.rongyiguang.controller.account;

import android.os.Handler;
import android.os.Message;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.http.HttpPostFileThread;
import com.ixvonor.rongyiguang.model.AccountModel;
import com.ixvonor.rongyiguang.utils.RandomHelper;

import java.util.HashMap;

public class AccountController {
    private UiDisplayListener<AccountModel> mUiDisplayListener;
    private HashMap<String, String> mParams = new HashMap<>();

    private static final int SUCCESS = 0;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * controller, so listener calls run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        AccountModel accountModel = (AccountModel) msg.obj;
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onSuccessDisplay(accountModel);
                        }
                    }
                    break;
            }
        }
    };

    public AccountController(UiDisplayListener<AccountModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<AccountModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
    }


    public void onLogin(String sessionId, String userName, byte[] passwordByte) {
        // jpassword is filled with a new value from RandomHelper.getRandomString on each call.
        // passwordByte is handed to the thread separately.
        String psd = RandomHelper.getRandomString();
        mParams.put("jusername", userName);
        mParams.put("jpassword", psd);

        // sessionId is inserted into the USER_LOGIN format string, and the result is appended to
        // API_NEW_URL.
        new HttpPostFileThread(mHandler, SUCCESS, AppApiContact.API_NEW_URL + String.format(AppApiContact.USER_LOGIN,
                sessionId), passwordByte, mParams, AccountModel.class).start();
    }
}
