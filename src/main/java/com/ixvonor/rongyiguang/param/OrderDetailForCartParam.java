/*
 * Adds an order number to the fields inherited from BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class OrderDetailForCartParam extends BaseParam {
    public String orderNum;
}
