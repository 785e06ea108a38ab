/*
 * Rebuilds DailySale objects from a Parcel on behalf of DailySale.CREATOR, and allocates typed
 * arrays for the framework.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DailySaleCreator implements Parcelable.Creator<DailySale> {

    @Override
    public DailySale createFromParcel(Parcel source) {
        return new DailySale(source);
    }

    @Override
    public DailySale[] newArray(int size) {
        return new DailySale[size];
    }
}
