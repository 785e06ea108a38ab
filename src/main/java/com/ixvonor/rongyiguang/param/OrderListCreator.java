/*
 * Framework factory for OrderList that delegates to the Parcel constructor and sizes new arrays.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderListCreator implements Parcelable.Creator<OrderList> {
    @Override
    public OrderList createFromParcel(Parcel source) {
        return new OrderList(source);
    }

    @Override
    public OrderList[] newArray(int size) {
        return new OrderList[size];
    }
}
