/*
 * Factory that SafeguardInfoModel.CREATOR refers to: it rebuilds instances from a Parcel and
 * allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SafeguardInfoModelCreator implements Parcelable.Creator<SafeguardInfoModel> {
    @Override
    public SafeguardInfoModel createFromParcel(Parcel source) {
        return new SafeguardInfoModel(source);
    }

    @Override
    public SafeguardInfoModel[] newArray(int size) {
        return new SafeguardInfoModel[size];
    }
}
