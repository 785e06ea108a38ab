/*
 * Carries a cart entry id and a new count; commodityPreCount is transient, so Gson leaves it out
 * of the request JSON.
 */
package com.ixvonor.rongyiguang.param;

public class UpdateCommodityCountParam extends BaseParam {
    public String shopCartId;
    public int commodityCount;
    public transient int commodityPreCount;
}
