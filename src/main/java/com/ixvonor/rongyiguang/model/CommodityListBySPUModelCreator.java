/*
 * Rebuilds CommodityListBySPUModel from a Parcel through its protected constructor, which is
 * reachable because both share a package, and allocates typed arrays.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityListBySPUModelCreator implements Parcelable.Creator<CommodityListBySPUModel> {

    @Override
    public CommodityListBySPUModel createFromParcel(Parcel source) {
        return new CommodityListBySPUModel(source);
    }

    @Override
    public CommodityListBySPUModel[] newArray(int size) {
        return new CommodityListBySPUModel[size];
    }
}
