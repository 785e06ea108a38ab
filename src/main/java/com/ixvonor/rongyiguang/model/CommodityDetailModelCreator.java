/*
 * Rebuilds CommodityDetailModel from a Parcel through its package-private constructor and
 * allocates typed arrays.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityDetailModelCreator implements Parcelable.Creator<CommodityDetailModel> {

    @Override
    public CommodityDetailModel createFromParcel(Parcel source) {
        return new CommodityDetailModel(source);
    }

    @Override
    public CommodityDetailModel[] newArray(int size) {
        return new CommodityDetailModel[size];
    }
}
