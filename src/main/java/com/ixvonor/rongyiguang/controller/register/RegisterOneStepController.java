/*
 * Submits a one-step registration on a background thread. The phone, verification code, a freshly
 * generated password and the URL-encoded nickname go into a parameter map, and the avatar bytes
 * are sent with it. The HttpPostFileThread reports back through an Android Handler, which gives
 * the parsed NewUserInfoModel to the listener. The handler reacts only to a successful result with
 * a non-null body, so this class never tells the listener about a failure.
 */
package com.ixvonor.rongyiguang.controller.register;

import android.os.Handler;
import android.os.Message;

import com.ixvonor.rongyiguang.app.AppApiContact;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.http.HttpPostFileThread;
import com.ixvonor.rongyiguang.model.NewUserInfoModel;
import com.ixvonor.rongyiguang.utils.RandomHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 一步注册接口
 */
public class RegisterOneStepController {
    private static final int SUCCESS = 0;

    private UiDisplayListener<NewUserInfoModel> mUiDisplayListener;
    /**
     * The map lives as long as the controller, so a second getCommit overwrites the same four keys
     * instead of starting from an empty map.
     */
    private HashMap<String, String> mParams = new HashMap<String, String>();

    public RegisterOneStepController(UiDisplayListener<NewUserInfoModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    public void setUiDisplayListener(UiDisplayListener<NewUserInfoModel> uiDisplayListener) {
        mUiDisplayListener = uiDisplayListener;
    }

    /**
     * 提交注册接口
     *
     * @param phone    手机号
     * @param authCode 手机验证码
     * @param name     昵称
     * @param pic      头像地址
     */
    public void getCommit(String phone, String authCode, String name, String pic, byte[] headerIC) {
        // The generated password is sent to the server but is not returned or stored by this
        // class.
        String randomPwd = RandomHelper.getRandomString();
        mParams.put("phone", phone);
        mParams.put("verifyCode", authCode);
        mParams.put("pwd", randomPwd);
        try {
            // If encoding fails, the exception is only printed and the raw nickname is sent
            // unchanged.
            name = URLEncoder.encode(name, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mParams.put("nickName", name);
        // The pic argument is formatted into the registration URL path rather than added to the
        // parameter map. SUCCESS is the message code the thread is given for posting its result to
        // mHandler.
        HttpPostFileThread httpPostFileThread = new HttpPostFileThread(mHandler, SUCCESS, AppApiContact.API_NEW_URL + String.format(AppApiContact.USER_REGISTER, pic), headerIC, mParams, NewUserInfoModel.class);
        httpPostFileThread.start();
    }


    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates the
     * controller, so the controller must be built on a thread that has one, such as the main
     * thread. Messages with any other what code, or with a null obj, are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        NewUserInfoModel newUserInfoModels = (NewUserInfoModel) msg.obj;
                        if (mUiDisplayListener != null) {
                            mUiDisplayListener.onSuccessDisplay(newUserInfoModels);
                        }
                    }
                    break;
            }
        }
    };
}
