// Stand-in for the QQ SDK session: valid only after a login that a test's sign-in completed.
package com.tencent.connect.auth;

import android.content.Context;

import org.json.JSONObject;

public class QQAuth {
    private static JSONObject session;

    private QQAuth() {
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }

    public static void setSession(JSONObject user) {
        session = user;
    }

    public boolean isSessionValid() {
        return session != null;
    }

    public QQToken getQQToken() {
        return new QQToken(session);
    }

    public void logout(Context context) {
        session = null;
    }
}
