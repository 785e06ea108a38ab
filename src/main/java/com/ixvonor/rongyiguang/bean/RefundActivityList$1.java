/*
 * Creator for RefundActivityList that hands the Parcel to the protected constructor; newArray
 * returns an array whose slots are all null.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RefundActivityList$1
        implements Parcelable.Creator<RefundActivityList> {
    public RefundActivityList createFromParcel(Parcel source) {
        return new RefundActivityList(source);
    }

    public RefundActivityList[] newArray(int size) {
        return new RefundActivityList[size];
    }
}
