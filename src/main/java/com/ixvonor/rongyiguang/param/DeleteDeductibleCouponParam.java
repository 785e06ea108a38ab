/*
 * Carries a session id and a platform rebate code, and renders them as JSON through Gson.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class DeleteDeductibleCouponParam {
    public String jsessionid;
    public String platformRebateCode;

    public String toJson() {
        Gson gsonDirect = new Gson();
        return gsonDirect.toJson(this);
    }
}
