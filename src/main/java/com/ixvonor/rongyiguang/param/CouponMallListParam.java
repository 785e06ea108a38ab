/*
 * Extends BaseListParam with a coupon id and a userLocation list of Double values.
 */
package com.ixvonor.rongyiguang.param;

import java.util.ArrayList;

public class CouponMallListParam extends BaseListParam{

	public String couponId;
	public ArrayList<Double> userLocation;

}
