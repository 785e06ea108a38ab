/*
 * Serves as ClickLog.CREATOR, rebuilding click records from a Parcel through the protected
 * constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ClickLogCreator implements Parcelable.Creator<ClickLog> {
    @Override
    public ClickLog createFromParcel(Parcel source) {
        return new ClickLog(source);
    }

    @Override
    public ClickLog[] newArray(int size) {
        return new ClickLog[size];
    }
}
