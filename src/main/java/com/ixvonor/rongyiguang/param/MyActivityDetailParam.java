/*
 * Pairs an order id with a session id and renders both as JSON via Gson.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class MyActivityDetailParam {
    public String orderId;
    public String jsessionid;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
