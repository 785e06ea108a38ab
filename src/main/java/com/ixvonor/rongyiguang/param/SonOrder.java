/*
 * Pairs a coupon code with an order detail id and passes the pair between components as a
 * Parcelable, writing and reading the two strings in the same order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SonOrder implements Parcelable{
    public String couponCode;
    public String orderDetailModelId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponCode);
        dest.writeString(this.orderDetailModelId);
    }

    public SonOrder() {
    }

    /**
     * Reads couponCode before orderDetailModelId, matching writeToParcel; swapping one side alone
     * would exchange the two values.
     */
    protected SonOrder(Parcel in) {
        this.couponCode = in.readString();
        this.orderDetailModelId = in.readString();
    }

    public static final Parcelable.Creator<SonOrder> CREATOR = new Parcelable.Creator<SonOrder>() {
        @Override
        public SonOrder createFromParcel(Parcel source) {
            return new SonOrder(source);
        }

        @Override
        public SonOrder[] newArray(int size) {
            return new SonOrder[size];
        }
    };
}
