/*
 * Login request fields that toJson serializes with Gson. Fields left null are omitted by Gson's
 * default settings.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class AppLoginParam {

    //手机号码
    public String phone;
    //密码
    public String password;
    //最后一次登录ip
    public String lastSignInIp;

    public String publicKey;

    public String jsessionid;

    public String pushChanelId;

    public String toJson(){ return new Gson().toJson(this); }
}
