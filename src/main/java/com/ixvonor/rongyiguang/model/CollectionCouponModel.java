/*
 * A v5 envelope whose result is a list of CollectionCoupon.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.CollectionCoupon;
import java.util.ArrayList;

public class CollectionCouponModel extends BaseModel {
    public ArrayList<CollectionCoupon> result;
}
