// Stand-in for the QQ SDK session token.
package com.tencent.connect.auth;

import org.json.JSONObject;

public class QQToken {
    public final JSONObject user;

    QQToken(JSONObject user) {
        this.user = user;
    }
}
