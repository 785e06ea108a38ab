/*
 * Home coupon response that adds nothing to the fields of BaseMetaModel.
 */
package com.ixvonor.rongyiguang.model;

public class HomeCouponModel extends BaseMetaModel {
}
