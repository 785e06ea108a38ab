/*
 * A refund detail response nested as result.data. It holds the amount, count, coupon codes, pay
 * channel and a list of steps.
 */
package com.ixvonor.rongyiguang.model;

import java.util.ArrayList;

public class CouponRefundDetailModel extends BaseMetaModel {
    public Result result;

    public static class Result {
        public CouponRefundDetailData data;
    }

    public static class CouponRefundDetailData {
        public String refundAmount;
        public int refundNum;
        public String[] couponCodeList;
        public String payChannel;
        public ArrayList<DetailList> detailList;
    }

    /**
     * One step of the refund: its timestamp, status code, message and stage.
     */
    public static class DetailList {
        public String timestamp;
        public int status;
        public String message;
        public String stage;
    }
}
