/*
 * Carries one activity coupon's code, status and unit price, parcelled in the order code, status,
 * price.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyActivityCouponList implements Parcelable{
    public String activityCode;
    /**
     * Defaults to -1 rather than 0 until it is set or read from a parcel.
     */
    public int status = -1;
    public double unit_price;

    public MyActivityCouponList(){}

    /**
     * Reads the three values in the same order writeToParcel writes them. Changing one side alone
     * misaligns the other.
     */
    protected MyActivityCouponList(Parcel in) {
        activityCode = in.readString();
        status = in.readInt();
        unit_price = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityCode);
        dest.writeInt(status);
        dest.writeDouble(unit_price);
    }

    public static final Creator<MyActivityCouponList> CREATOR = new Creator<MyActivityCouponList>() {
        @Override
        public MyActivityCouponList createFromParcel(Parcel in) {
            return new MyActivityCouponList(in);
        }

        @Override
        public MyActivityCouponList[] newArray(int size) {
            return new MyActivityCouponList[size];
        }
    };
}
