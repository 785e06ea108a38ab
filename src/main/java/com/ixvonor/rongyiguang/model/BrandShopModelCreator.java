/*
 * Rebuilds BrandShopModel objects from a Parcel through its package-private constructor, for use
 * as the CREATOR field, and allocates arrays of the requested length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BrandShopModelCreator implements Parcelable.Creator<BrandShopModel> {
    @Override
    public BrandShopModel createFromParcel(Parcel source) {
        return new BrandShopModel(source);
    }

    @Override
    public BrandShopModel[] newArray(int size) {
        return new BrandShopModel[size];
    }
}
