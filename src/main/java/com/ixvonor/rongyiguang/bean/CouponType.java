/*
 * Parcelable pair of strings, type and name, written and read in that order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponType implements Parcelable {
    public String type;
    public String name;

    public CouponType() {
    }

    /**
     * Must read type before name, matching writeToParcel.
     */
    protected CouponType(Parcel in) {
        type = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
    }

    /**
     * Rebuilds a CouponType through the parcel constructor; newArray gives a null-filled array of
     * the requested size.
     */
    public static final Creator<CouponType> CREATOR = new Creator<CouponType>() {
        @Override
        public CouponType createFromParcel(Parcel source) {
            return new CouponType(source);
        }

        @Override
        public CouponType[] newArray(int size) {
            return new CouponType[size];
        }
    };
}
