/*
 * Rebuilds an OrderModerDetail from a Parcel through its protected constructor and creates
 * OrderModerDetail arrays of a requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderModerDetailCreator implements Parcelable.Creator<OrderModerDetail> {
    @Override
    public OrderModerDetail createFromParcel(Parcel source) {
        return new OrderModerDetail(source);
    }

    @Override
    public OrderModerDetail[] newArray(int size) {
        return new OrderModerDetail[size];
    }
}
