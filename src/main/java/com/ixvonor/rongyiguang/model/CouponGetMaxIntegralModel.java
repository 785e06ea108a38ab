/*
 * A BaseMetaModel response whose result is a bare int.
 */
package com.ixvonor.rongyiguang.model;

public class CouponGetMaxIntegralModel extends BaseMetaModel {
    public int result;
}
