/*
 * Serves as HomeData.CREATOR: it rebuilds HomeData from a Parcel via its protected constructor and
 * allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeDataCreator implements Parcelable.Creator<HomeData> {

    public HomeData createFromParcel(Parcel source) {
        return new HomeData(source);
    }

    public HomeData[] newArray(int size) {
        return new HomeData[size];
    }
}
