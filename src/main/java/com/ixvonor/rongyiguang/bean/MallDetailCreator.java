/*
 * Serves as MallDetail.CREATOR: it rebuilds MallDetail from a Parcel via the protected constructor
 * and allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MallDetailCreator implements Parcelable.Creator<MallDetail> {

    public MallDetail createFromParcel(Parcel source) {
        return new MallDetail(source);
    }

    public MallDetail[] newArray(int size) {
        return new MallDetail[size];
    }
}
