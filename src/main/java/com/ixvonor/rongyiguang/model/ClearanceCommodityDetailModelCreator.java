/*
 * Rebuilds ClearanceCommodityDetailModel from a Parcel through its package-private constructor and
 * allocates typed arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ClearanceCommodityDetailModelCreator implements Parcelable.Creator<ClearanceCommodityDetailModel> {

    @Override
    public ClearanceCommodityDetailModel createFromParcel(Parcel source) {
        return new ClearanceCommodityDetailModel(source);
    }

    @Override
    public ClearanceCommodityDetailModel[] newArray(int size) {
        return new ClearanceCommodityDetailModel[size];
    }
}
