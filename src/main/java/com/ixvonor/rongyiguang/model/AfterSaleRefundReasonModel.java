/*
 * An InfoBaseModel response whose info carries only the refundId.
 */
package com.ixvonor.rongyiguang.model;

public class AfterSaleRefundReasonModel extends InfoBaseModel {
    public Info info;

    public static class Info {
        public String refundId;
    }
}
