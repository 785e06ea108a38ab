// Stand-in for the QQ SDK user info request: answers the signed-in user's nickname and avatar on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Replies with the login's own JSON and makes no request to QQ's server.
                if (token.user != null) listener.onComplete(token.user);
                else listener.onError(new UiError(-1, "not signed in", null));
            }
        });
    }
}
