/*
 * Rebuilds OrderDetailParam from a Parcel through its protected constructor, and allocates arrays
 * of the requested size for the framework.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDetailParamCreator implements Parcelable.Creator<OrderDetailParam> {
    @Override
    public OrderDetailParam createFromParcel(Parcel source) {
        return new OrderDetailParam(source);
    }

    @Override
    public OrderDetailParam[] newArray(int size) {
        return new OrderDetailParam[size];
    }
}
