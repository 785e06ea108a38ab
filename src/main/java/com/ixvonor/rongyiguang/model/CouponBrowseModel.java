/*
 * A v5 envelope whose result is a single Coupon.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Coupon;

public class CouponBrowseModel extends BaseModel {
    public Coupon result;
    public Coupon getResult() { return result; }
}
