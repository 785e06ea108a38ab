/*
 * Rebuilds CommodityCategoryModel from a Parcel through its package-private constructor and
 * allocates typed arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityCategoryModelCreator implements Parcelable.Creator<CommodityCategoryModel> {

    @Override
    public CommodityCategoryModel createFromParcel(Parcel source) {
        return new CommodityCategoryModel(source);
    }

    @Override
    public CommodityCategoryModel[] newArray(int size) {
        return new CommodityCategoryModel[size];
    }
}
