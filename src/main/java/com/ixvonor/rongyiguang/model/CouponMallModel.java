/*
 * A BaseMetaModel response whose result is a CouponMallResult.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CouponMallResult;

public class CouponMallModel extends BaseMetaModel {
    public CouponMallResult result;
}
