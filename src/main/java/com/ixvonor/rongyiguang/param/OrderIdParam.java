/*
 * Request keyed only by an order id, on top of BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class OrderIdParam extends BaseParam {
    public String orderId;
}
