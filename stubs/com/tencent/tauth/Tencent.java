// Stand-in for the QQ SDK sign-in: with no QQ client here, a login is cancelled unless a test set
// a QQ user with setSignIn. Answers come on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQAuth;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static JSONObject signIn;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Lets the next login sign in as this QQ user (openid, nickname, avatar); a null openId clears it. */
    public static void setSignIn(String openId, String nickname, String figureUrl) {
        try {
            signIn = openId == null ? null : new JSONObject().put("openid", openId).put("access_token", "token-" + openId)
                    .put("nickname", nickname).put("figureurl", figureUrl).put("figureurl_qq_2", figureUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int loginWithOEM(Activity activity, String scope, final IUiListener listener, String registerChannel,
                            String installChannel, String businessId) {
        final JSONObject user = signIn;
        QQAuth.setSession(user);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user != null) listener.onComplete(user);
                else listener.onCancel();
            }
        });
        return 0;
    }

    /**
     * Does nothing, because the login answers by itself; the real SDK passes QQ's result to the
     * login listener here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
