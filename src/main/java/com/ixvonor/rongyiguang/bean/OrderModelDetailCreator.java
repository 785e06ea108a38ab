/*
 * Turns a Parcel back into an OrderModelDetail through its protected Parcel constructor and
 * creates OrderModelDetail arrays of a requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderModelDetailCreator implements Parcelable.Creator<OrderModelDetail> {
    @Override
    public OrderModelDetail createFromParcel(Parcel source) {
        return new OrderModelDetail(source);
    }

    @Override
    public OrderModelDetail[] newArray(int size) {
        return new OrderModelDetail[size];
    }
}
