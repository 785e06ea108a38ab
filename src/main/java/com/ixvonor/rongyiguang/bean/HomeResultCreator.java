/*
 * Serves as HomeResult.CREATOR: it rebuilds HomeResult from a Parcel and allocates arrays of the
 * requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeResultCreator implements Parcelable.Creator<HomeResult> {

    public HomeResult createFromParcel(Parcel source) {
        return new HomeResult(source);
    }

    public HomeResult[] newArray(int size) {
        return new HomeResult[size];
    }
}
