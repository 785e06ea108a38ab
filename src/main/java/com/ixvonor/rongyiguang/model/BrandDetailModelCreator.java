/*
 * Rebuilds BrandDetailModel objects from a Parcel through its package-private constructor, for use
 * as the CREATOR field, and allocates arrays of the requested length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BrandDetailModelCreator implements Parcelable.Creator<BrandDetailModel> {
    @Override
    public BrandDetailModel createFromParcel(Parcel source) {
        return new BrandDetailModel(source);
    }

    @Override
    public BrandDetailModel[] newArray(int size) {
        return new BrandDetailModel[size];
    }
}
