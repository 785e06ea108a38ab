/*
 * Holds the inputs of a coupon integral query (coupon amount, unit price, quantity, coupon id and
 * platform rebate) and passes them through a Parcel. writeToParcel and the Parcel constructor
 * touch only the five fields declared here, in the same order. A new field must therefore go into
 * both at the same position, or every later value is read into the wrong field.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponMaxIntegralParam extends BaseParam implements Parcelable {
    /**
     * 本次塑身券使用的的券的金额
     */
    public double couponAmount;
    /**
     * 商品单价
     */
    public double unitPrice;
    /**
     * 购买的商品数量
     */
    public long num;
    /**
     * 优惠券id
     */
    public String couponId;

    public double platformRebateAmount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.couponAmount);
        dest.writeDouble(this.unitPrice);
        dest.writeLong(this.num);
        dest.writeString(this.couponId);
        dest.writeDouble(this.platformRebateAmount);
    }

    public CouponMaxIntegralParam() {
    }

    protected CouponMaxIntegralParam(Parcel in) {
        this.couponAmount = in.readDouble();
        this.unitPrice = in.readDouble();
        this.num = in.readLong();
        this.couponId = in.readString();
        this.platformRebateAmount = in.readDouble();
    }

    public static final Parcelable.Creator<CouponMaxIntegralParam> CREATOR = new CouponMaxIntegralParamCreator();
}
