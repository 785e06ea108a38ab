/*
 * Rebuilds an OrderSuccessDetail from a Parcel through its package-private constructor and creates
 * OrderSuccessDetail arrays of a requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderSuccessDetailCreator implements Parcelable.Creator<OrderSuccessDetail> {
    @Override
    public OrderSuccessDetail createFromParcel(Parcel source) {
        return new OrderSuccessDetail(source);
    }

    @Override
    public OrderSuccessDetail[] newArray(int size) {
        return new OrderSuccessDetail[size];
    }
}
