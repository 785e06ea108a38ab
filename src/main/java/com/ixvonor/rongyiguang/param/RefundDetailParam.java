/*
 * Identifies a refund by its refund id together with an order number.
 */
package com.ixvonor.rongyiguang.param;

public class RefundDetailParam extends BaseParam {
    public String refundId;
    public String orderNum;
}
