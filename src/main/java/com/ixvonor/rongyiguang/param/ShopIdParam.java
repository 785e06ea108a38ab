/*
 * Request keyed only by a shop id, on top of BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class ShopIdParam extends BaseParam {
    public String shopId;
}
