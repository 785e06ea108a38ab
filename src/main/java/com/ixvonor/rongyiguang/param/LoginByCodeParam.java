/*
 * Holds the phone, code, share code, device uuid, sign-in IP and push channel id; toJson emits
 * them with Gson under these exact field names, dev_uuid included.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class LoginByCodeParam {

    public String phone;
    public String code;
    public String shareCode;
    public String dev_uuid;
    public String lastSignInIp;

    public String pushChanelId;


    public String toJson() {
        Gson gsonDirect = new Gson();
        return gsonDirect.toJson(this);
    }

}
