/*
 * Carries only a refund id and, unlike the others here, does not extend BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class RefundIdParam {
    public String refundId;
}
