/*
 * Creator that rebuilds a QuickEntry by calling its protected Parcel constructor; newArray returns
 * an array of nulls.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickEntry$1
        implements Parcelable.Creator<QuickEntry> {
    public QuickEntry createFromParcel(Parcel source) {
        return new QuickEntry(source);
    }

    public QuickEntry[] newArray(int size) {
        return new QuickEntry[size];
    }
}
