/*
 * Creator that rebuilds a ReceivingAddress through its package-private Parcel constructor;
 * newArray returns an array whose slots are all null.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ReceivingAddress$1
        implements Parcelable.Creator<ReceivingAddress> {
    public ReceivingAddress createFromParcel(Parcel source) {
        return new ReceivingAddress(source);
    }

    public ReceivingAddress[] newArray(int size) {
        return new ReceivingAddress[size];
    }
}
