/*
 * Rebuilds BrandWallModel objects from a Parcel through its package-private constructor, for use
 * as the CREATOR field, and allocates arrays of the requested length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BrandWallModelCreator implements Parcelable.Creator<BrandWallModel> {
    @Override
    public BrandWallModel createFromParcel(Parcel source) {
        return new BrandWallModel(source);
    }

    @Override
    public BrandWallModel[] newArray(int size) {
        return new BrandWallModel[size];
    }
}
