/*
 * Carries coordinates, a session id and a platform rebate code, which Gson renders as JSON using
 * the field names as keys.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

/**
 * 优惠券详情参数
 */
public class DeductibleCouponDetailParam {
    public String coord_x;
    public String coord_y;
    public String jsessionid;
    public String platformRebateCode;

    public String toJson() {
        Gson gsonDirect = new Gson();
        return gsonDirect.toJson(this);
    }
}
