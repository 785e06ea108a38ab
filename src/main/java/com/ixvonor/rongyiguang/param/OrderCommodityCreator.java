/*
 * Factory the framework uses to restore OrderCommodity. It calls the protected Parcel constructor
 * from the same package and allocates arrays.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderCommodityCreator implements Parcelable.Creator<OrderCommodity> {
    @Override
    public OrderCommodity createFromParcel(Parcel source) {
        return new OrderCommodity(source);
    }

    @Override
    public OrderCommodity[] newArray(int size) {
        return new OrderCommodity[size];
    }
}
