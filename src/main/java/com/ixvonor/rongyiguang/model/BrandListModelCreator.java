/*
 * Rebuilds BrandListModel objects from a Parcel through its package-private constructor, for use
 * as the CREATOR field, and allocates arrays of the requested length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BrandListModelCreator implements Parcelable.Creator<BrandListModel> {
    @Override
    public BrandListModel createFromParcel(Parcel source) {
        return new BrandListModel(source);
    }

    @Override
    public BrandListModel[] newArray(int size) {
        return new BrandListModel[size];
    }
}
