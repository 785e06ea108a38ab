/*
 * Creator that rebuilds one RefundActivityList$RefundList. RefundActivityList passes it to
 * createTypedArrayList so that every element of its refundList is rebuilt.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RefundActivityList$RefundList$1
        implements Parcelable.Creator<RefundActivityList$RefundList> {
    public RefundActivityList$RefundList createFromParcel(Parcel source) {
        return new RefundActivityList$RefundList(source);
    }

    public RefundActivityList$RefundList[] newArray(int size) {
        return new RefundActivityList$RefundList[size];
    }
}
