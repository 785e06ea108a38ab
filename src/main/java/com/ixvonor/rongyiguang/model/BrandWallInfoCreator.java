/*
 * Serves as the CREATOR for the nested BrandWallModel.BrandWallInfo. It rebuilds instances from a
 * Parcel through their package-private constructor and allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BrandWallInfoCreator implements Parcelable.Creator<BrandWallModel.BrandWallInfo> {
    @Override
    public BrandWallModel.BrandWallInfo createFromParcel(Parcel source) {
        return new BrandWallModel.BrandWallInfo(source);
    }

    @Override
    public BrandWallModel.BrandWallInfo[] newArray(int size) {
        return new BrandWallModel.BrandWallInfo[size];
    }
}
