/*
 * Parcel factory behind GetMaxIntegralData.CREATOR; it rebuilds the integral data through the
 * protected constructor and allocates arrays of it.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GetMaxIntegralDataCreator implements Parcelable.Creator<GetMaxIntegralData> {
    @Override
    public GetMaxIntegralData createFromParcel(Parcel source) {
        return new GetMaxIntegralData(source);
    }

    @Override
    public GetMaxIntegralData[] newArray(int size) {
        return new GetMaxIntegralData[size];
    }
}
