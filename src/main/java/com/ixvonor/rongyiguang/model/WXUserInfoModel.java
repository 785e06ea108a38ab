/*
 * Profile response read by Gson whose openid, nickname and headimgurl fields match the JSON keys
 * directly.
 */
package com.ixvonor.rongyiguang.model;

public class WXUserInfoModel {
    public String openid;
    public String nickname;
    public String headimgurl;
    public String getOpenid() { return openid; }
    public String getNickname() { return nickname; }
    public String getHeadimgurl() { return headimgurl; }
}
