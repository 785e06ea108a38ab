/*
 * Coupon request body serialized by Gson, with user_source preset to a fixed value unless it is
 * overwritten.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class ReceiveCouponParam {
    public String userId;
    public String couponId;
    public String user_source = "mall_life";

    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
