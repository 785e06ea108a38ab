/*
 * Request keyed only by a coupon code, on top of BaseParam.
 */
package com.ixvonor.rongyiguang.param;

public class CouponIdParam extends BaseParam {
    public String couponCode;
}
