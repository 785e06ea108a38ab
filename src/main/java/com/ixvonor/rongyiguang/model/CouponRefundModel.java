/*
 * A response that is not a BaseMetaModel. Its own nested Meta carries the status, message and
 * refundId.
 */
package com.ixvonor.rongyiguang.model;

public class CouponRefundModel {
    public Meta meta;

    public static class Meta {
        public int status;
        public String msg;
        public String refundId;
    }
}
