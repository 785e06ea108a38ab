/*
 * Rebuilds a HomeParam from a Parcel via its protected constructor, and allocates arrays of it.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeParamCreator implements Parcelable.Creator<HomeParam> {

    @Override
    public HomeParam createFromParcel(Parcel source) {
        return new HomeParam(source);
    }

    @Override
    public HomeParam[] newArray(int size) {
        return new HomeParam[size];
    }

}
