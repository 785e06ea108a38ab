/*
 * Registration request body whose public fields Gson turns into JSON in toJson. Under Gson's
 * default settings, fields left null are omitted from the output.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class RegisterAccountParam {
    public String phone;
    public String password;
    public String shareCode;
    public String authCode;
    public String jsessionid;
    public String name;
    public String pushChanelId;
    public String channel;
    public String dev_uuid;
    public String publicKey;

    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }
}
