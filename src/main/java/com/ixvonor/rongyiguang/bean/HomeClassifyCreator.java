/*
 * Serves as HomeClassify.CREATOR: it turns a Parcel into a HomeClassify through its
 * package-private constructor and allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeClassifyCreator implements Parcelable.Creator<HomeClassify> {

    public HomeClassify createFromParcel(Parcel source) {
        return new HomeClassify(source);
    }

    public HomeClassify[] newArray(int size) {
        return new HomeClassify[size];
    }
}
