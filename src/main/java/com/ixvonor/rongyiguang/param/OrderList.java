/*
 * Holds a coupon amount, a unit price and a count, and copies them through a Parcel in a fixed
 * order: two doubles, then a long.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderList implements Parcelable {
    public double couponAmount;
    public double unitPrice;
    public long num;

    public OrderList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.couponAmount);
        dest.writeDouble(this.unitPrice);
        dest.writeLong(this.num);
    }

    protected OrderList(Parcel in) {
        this.couponAmount = in.readDouble();
        this.unitPrice = in.readDouble();
        // These reads must mirror writeToParcel exactly; swapping the two doubles would silently
        // exchange the coupon amount and the unit price.
        this.num = in.readLong();
    }

    public static final Parcelable.Creator<OrderList> CREATOR = new OrderListCreator();
}
