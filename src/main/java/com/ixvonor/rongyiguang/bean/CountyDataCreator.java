/*
 * Lets the Parcel framework rebuild CountyData objects and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CountyDataCreator implements Parcelable.Creator<CountyData> {
    @Override
    public CountyData createFromParcel(Parcel source) {
        return new CountyData(source);
    }

    @Override
    public CountyData[] newArray(int size) {
        // Slots start null.
        return new CountyData[size];
    }
}
