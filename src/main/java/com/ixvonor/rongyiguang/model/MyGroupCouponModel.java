/*
 * Response listing MyGroupCouponListDetail entries under result, which getResult returns
 * unchanged.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.MyGroupCouponListDetail;
import java.util.ArrayList;

public class MyGroupCouponModel extends BaseModel {
    public ArrayList<MyGroupCouponListDetail> result;
    public ArrayList<MyGroupCouponListDetail> getResult() { return result; }
}
