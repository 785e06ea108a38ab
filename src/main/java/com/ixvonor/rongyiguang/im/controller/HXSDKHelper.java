/*
 * Keeps one process-wide helper that starts the Easemob SDK once and caches the IM id and
 * password, backed by the model the subclass creates. onInit must run before setHXId or
 * setPassword, since both write through hxModel. initHelper wires the subclass's notification
 * listeners into the chat options and forwards connection changes to its hooks. logout clears the
 * password first, then asks the SDK to log out.
 */
package com.ixvonor.rongyiguang.im.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;
import com.ixvonor.rongyiguang.im.model.HXSDKModel;

/**
 * Starts the Easemob SDK once for the app and keeps the IM account. The app's subclass gives the
 * model, the notification texts and clicks, and hears about connection changes.
 */
public abstract class HXSDKHelper {
    private static HXSDKHelper instance;
    protected Context appContext;
    protected HXSDKModel hxModel;
    private String hxId;
    private String password;
    private boolean sdkInited;

    public HXSDKHelper() {
        // Every construction replaces the shared instance, so getInstance returns the last helper
        // built, or null before any has been built.
        instance = this;
    }

    public static HXSDKHelper getInstance() {
        return instance;
    }

    /**
     * Synchronized, and guarded by sdkInited, so repeated or concurrent calls start the SDK only
     * once. It returns true every time, repeats included.
     */
    public synchronized boolean onInit(Context context) {
        if (!sdkInited) {
            appContext = context;
            // The model is created first because the debug flag here, and the roster setting in
            // initHelper, are read from it.
            hxModel = createHXSDKModel();
            EMChat.getInstance().init(context);
            EMChat.getInstance().setDebugMode(hxModel.isDebugMode());
            initHelper();
            sdkInited = true;
        }
        return true;
    }

    protected void initHelper() {
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        options.setUseRoster(hxModel.getUseHXRoster());
        options.setNotifyText(createMessageNotifyListener());
        options.setOnNotificationClickListener(createNotificationClickListener());
        EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                onSdkConnected();
            }

            @Override
            public void onDisconnected(int error) {
                // The disconnect error code is not passed on, so the hook cannot tell causes
                // apart.
                onSdkDisconnected();
            }
        });
    }

    protected abstract HXSDKModel createHXSDKModel();

    protected abstract OnMessageNotifyListener createMessageNotifyListener();

    protected abstract OnNotificationClickListener createNotificationClickListener();

    protected abstract void onSdkConnected();

    protected abstract void onSdkDisconnected();

    /**
     * Forgets the stored password; the IM id stays for the next login.
     */
    protected void onSdkReset() {
        setPassword(null);
    }

    public String getHXId() {
        if (hxId == null && hxModel != null) {
            // Loaded lazily from the model and cached. While the model returns null, each call
            // asks it again.
            hxId = hxModel.getHXId();
        }
        return hxId;
    }

    public void setHXId(String hxId) {
        this.hxId = hxId;
        hxModel.saveHXId(hxId);
    }

    public void setPassword(String password) {
        this.password = password;
        hxModel.savePassword(password);
    }

    public boolean isLoggedIn() {
        if (password == null && hxModel != null) {
            password = hxModel.getPassword();
        }
        // Logged in needs both an id and a password. The password is likewise reloaded from the
        // model whenever the field is null.
        return getHXId() != null && password != null;
    }

    public void logout(EMCallBack callback) {
        // The password is cleared before the SDK logout is requested, so isLoggedIn no longer
        // rests on the old cached value.
        onSdkReset();
        EMChatManager.getInstance().logout(callback);
    }
}
