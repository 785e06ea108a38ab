/*
 * A BaseMetaModel response whose result is a CouponTypeResult.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CouponTypeResult;

public class CouponTypeModel extends BaseMetaModel {
    public CouponTypeResult result;
}
