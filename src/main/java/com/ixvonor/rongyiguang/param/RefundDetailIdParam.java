/*
 * Request keyed only by a refund detail id, on top of BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class RefundDetailIdParam extends BaseParam {
    public String refundDetailId;
}
