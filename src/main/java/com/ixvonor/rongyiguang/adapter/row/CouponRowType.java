/*
 * Row kinds whose ordinals, 0 and 1, serve as view-type numbers.
 */
package com.ixvonor.rongyiguang.adapter.row;

public enum CouponRowType {
    PAYMENT_COUPON_ROW,
    DESCRIPTION_COUPON_ROW
}
