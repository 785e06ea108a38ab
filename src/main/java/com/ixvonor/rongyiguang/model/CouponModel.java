/*
 * A v5 envelope whose result is a list of Coupon, with a getter.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Coupon;
import java.util.ArrayList;

public class CouponModel extends BaseModel {
    public ArrayList<Coupon> result;
    public ArrayList<Coupon> getResult() { return result; }
}
