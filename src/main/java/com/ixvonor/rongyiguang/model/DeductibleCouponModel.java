/*
 * A BaseMetaModel response whose result is a DeductibleCouponResult.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.DeductibleCouponResult;

public class DeductibleCouponModel extends BaseMetaModel {
    public DeductibleCouponResult result;
}
