/*
 * Adds mall, locId, brand, holder and coupon-required filters to SearchBaseParam.
 */
package com.ixvonor.rongyiguang.param;

import com.google.gson.annotations.SerializedName;

public class CouponSearchParam extends SearchBaseParam {
    public String mall_id;
    public String locId;
    public String brand_id;
    public String requiredCoupon;
    /**
     * Gson writes and reads this field under the key holder_id; the other fields keep their Java
     * names.
     */
    @SerializedName("holder_id")
    public String holderId;
    public boolean couponRequired;
}
