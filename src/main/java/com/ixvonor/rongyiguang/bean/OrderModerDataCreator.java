/*
 * Rebuilds an OrderModerData from a Parcel through its protected constructor and creates
 * OrderModerData arrays of a requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderModerDataCreator implements Parcelable.Creator<OrderModerData> {
    @Override
    public OrderModerData createFromParcel(Parcel source) {
        return new OrderModerData(source);
    }

    @Override
    public OrderModerData[] newArray(int size) {
        return new OrderModerData[size];
    }
}
