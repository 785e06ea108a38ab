/*
 * Response holding the largest refundable amount as a float under result.
 */
package com.ixvonor.rongyiguang.model;

public class MaxRefundAmountModel extends BaseModel {
    public Result result;

    public static class Result {
        public float maxRefundAmount;
    }
}
