/*
 * Serves as HomeSaleListResult.CREATOR: it calls the protected Parcel constructor to rebuild an
 * instance and allocates typed arrays of the requested size for Android.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeSaleListResultCreator implements Parcelable.Creator<HomeSaleListResult> {

    public HomeSaleListResult createFromParcel(Parcel source) {
        return new HomeSaleListResult(source);
    }

    public HomeSaleListResult[] newArray(int size) {
        return new HomeSaleListResult[size];
    }
}
