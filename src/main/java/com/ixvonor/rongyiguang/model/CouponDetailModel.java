/*
 * A response whose envelope sits inside info. The getters reach through info to its meta, coupon,
 * shops and other activities.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.ShopMall;

import java.util.ArrayList;

public class CouponDetailModel extends InfoBaseModel {
    public CouponDetail info;

    public Meta getMeta() {
        // Returns null when info is absent. The other getters read info directly and throw
        // NullPointerException without it.
        return info == null ? null : info.meta;
    }

    public Coupon getResult() {
        return info.result;
    }

    public ArrayList<ShopMall> getApplyShops() {
        return info.applyShops;
    }

    public ArrayList<Coupon> getOtherActivities() {
        return info.otherActivities;
    }
}
