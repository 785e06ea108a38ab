/*
 * Paged list parameters with one integer status filter.
 */
package com.ixvonor.rongyiguang.param.deductibleCoupon;

import com.ixvonor.rongyiguang.param.BaseListParam;

public class MyDeductibleCouponParam extends BaseListParam {
    public int status;
}
