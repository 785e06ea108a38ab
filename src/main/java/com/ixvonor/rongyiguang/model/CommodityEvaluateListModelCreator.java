/*
 * Rebuilds CommodityEvaluateListModel from a Parcel through its package-private constructor and
 * allocates typed arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityEvaluateListModelCreator implements Parcelable.Creator<CommodityEvaluateListModel> {

    @Override
    public CommodityEvaluateListModel createFromParcel(Parcel source) {
        return new CommodityEvaluateListModel(source);
    }

    @Override
    public CommodityEvaluateListModel[] newArray(int size) {
        return new CommodityEvaluateListModel[size];
    }
}
