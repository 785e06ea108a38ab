/*
 * Token response read by Gson, which maps the JSON key access_token onto accessToken and reads
 * openid under its own name.
 */
package com.ixvonor.rongyiguang.model;

import com.google.gson.annotations.SerializedName;

public class WXAccessTokenModel {
    @SerializedName("access_token")
    public String accessToken;
    public String openid;
    public String getAccessToken() { return accessToken; }
    public String getOpenid() { return openid; }
}
