/*
 * Callback that receives the loaded Coupon for a coupon detail view.
 */
package com.ixvonor.rongyiguang.ui;

import com.ixvonor.rongyiguang.bean.Coupon;

public interface GetCouponDetailData {
	public void onCouponDetailData(Coupon CouponDetail);
}
