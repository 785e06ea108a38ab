/*
 * A BaseMetaModel response whose result is a DeductibleCouponDetailResult.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.DeductibleCouponDetailResult;

public class DeductibleCouponDetailModel extends BaseMetaModel {
    public DeductibleCouponDetailResult result;
}
