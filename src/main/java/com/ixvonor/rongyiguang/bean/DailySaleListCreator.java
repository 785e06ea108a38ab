/*
 * Parcel factory behind DailySale.DailySaleList.CREATOR. DailySale's constructor passes it to
 * createTypedArrayList, which rebuilds each sale entry in order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DailySaleListCreator implements Parcelable.Creator<DailySale.DailySaleList> {
    @Override
    public DailySale.DailySaleList createFromParcel(Parcel source) {
        return new DailySale.DailySaleList(source);
    }

    @Override
    public DailySale.DailySaleList[] newArray(int size) {
        return new DailySale.DailySaleList[size];
    }
}
