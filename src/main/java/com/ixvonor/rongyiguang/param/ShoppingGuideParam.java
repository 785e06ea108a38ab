/*
 * Adds shopMId to a paged list request and overrides toJson to serialise this whole object with
 * Gson.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.Gson;

public class ShoppingGuideParam extends BaseListParam{
    public String shopMId;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
