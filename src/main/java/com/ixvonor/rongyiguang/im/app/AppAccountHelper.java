/*
 * Forwards account operations (contacts, user id, password, logout, login state) to one static
 * AppHXSDKHelper shared by every instance. Login is the exception: it goes straight to the chat
 * manager. getInstance hands out one instance built lazily by a holder class.
 */
package com.ixvonor.rongyiguang.im.app;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.ixvonor.rongyiguang.im.domain.User;

import java.util.Map;

public class AppAccountHelper {
    public static AppHXSDKHelper sdkHelper = new AppHXSDKHelper();
    public static String hxUserName = "";

    public static AppAccountHelper getInstance() {
        return AppAccountHelperHolder.INSTANCE;
    }


    /**
     * Returns whatever onInit on the shared helper returns, so every call goes through onInit
     * rather than reading a stored flag.
     */
    public static boolean isSdkInitialized(Context pContext) {
        return sdkHelper.onInit(pContext);
    }

    public void setContacts(Map<String, User> pContactMap) {
        sdkHelper.setContacts(pContactMap);
    }

    public String getUserName() {
        return sdkHelper.getHXId();
    }

    public void setUserName(String pHxId) {
        sdkHelper.setHXId(pHxId);
    }


    public void setPassword(String pPassword) {
        sdkHelper.setPassword(pPassword);
    }

    public void logout(final EMCallBack pCallback) {
        sdkHelper.logout(pCallback);
    }

    /**
     * Bypasses the shared helper, so the name and password given here are not recorded the way
     * setUserName and setPassword record them.
     */
    public void login(String pUserName, String pPassword, EMCallBack pEMCallBack) {
        EMChatManager.getInstance().login(pUserName, pPassword, pEMCallBack);
    }

    public boolean isLoggedIn() {
        return sdkHelper.isLoggedIn();
    }

    /**
     * Package-private, so other classes in this package can still create instances; they all work
     * through the same static sdkHelper.
     */
    AppAccountHelper() {
    }

    // Holds the single instance, created when the holder is first loaded
    static class AppAccountHelperHolder {

        static AppAccountHelper INSTANCE = new AppAccountHelper();
    }
}
