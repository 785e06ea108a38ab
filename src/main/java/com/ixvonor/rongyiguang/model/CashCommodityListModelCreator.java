/*
 * Rebuilds CashCommodityListModel objects through its protected Parcel constructor, which is
 * reachable from the same package, for the CREATOR field, and allocates arrays of the requested
 * length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CashCommodityListModelCreator implements Parcelable.Creator<CashCommodityListModel> {
    @Override
    public CashCommodityListModel createFromParcel(Parcel source) {
        return new CashCommodityListModel(source);
    }

    @Override
    public CashCommodityListModel[] newArray(int size) {
        return new CashCommodityListModel[size];
    }
}
