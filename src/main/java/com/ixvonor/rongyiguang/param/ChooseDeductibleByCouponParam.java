/*
 * Coupon choice (id, count and unit price) plus a session id. toJson serializes it, and it is
 * passed between components as a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ChooseDeductibleByCouponParam implements Parcelable {
    public String couponId;
    public int num;
    public double couponUnitPrice;

    /**
     * Declared here because the class does not extend BaseParam. It is parcelled last.
     */
    public String jsessionid;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public ChooseDeductibleByCouponParam() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, count, unit price, session id, and the Parcel constructor must read in
        // this order. Reading a double where an int was written corrupts every later field.
        dest.writeString(this.couponId);
        dest.writeInt(this.num);
        dest.writeDouble(this.couponUnitPrice);
        dest.writeString(this.jsessionid);
    }

    protected ChooseDeductibleByCouponParam(Parcel in) {
        this.couponId = in.readString();
        this.num = in.readInt();
        this.couponUnitPrice = in.readDouble();
        this.jsessionid = in.readString();
    }

    public static final Creator<ChooseDeductibleByCouponParam> CREATOR = new Creator<ChooseDeductibleByCouponParam>() {
        @Override
        public ChooseDeductibleByCouponParam createFromParcel(Parcel source) {
            return new ChooseDeductibleByCouponParam(source);
        }

        @Override
        public ChooseDeductibleByCouponParam[] newArray(int size) {
            return new ChooseDeductibleByCouponParam[size];
        }
    };
}
