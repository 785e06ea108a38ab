package com.ixvonor.rongyiguang.param;

/**
 * Refund id plus the refundPicLic string for a refund picture update.
 */
public class UpdateRefundPicParam extends BaseParam {
    public String refundId;
    public String refundPicLic;
}
