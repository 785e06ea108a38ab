/*
 * Serves as MallAllBrands.CREATOR: it turns a Parcel into MallAllBrands via the package-private
 * constructor and allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MallAllBrandsCreator implements Parcelable.Creator<MallAllBrands> {

    public MallAllBrands createFromParcel(Parcel source) {
        return new MallAllBrands(source);
    }

    public MallAllBrands[] newArray(int size) {
        return new MallAllBrands[size];
    }
}
