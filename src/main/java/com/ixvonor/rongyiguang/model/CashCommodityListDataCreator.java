/*
 * A Parcelable.Creator that rebuilds CashCommodityListData through its Parcel constructor and
 * allocates typed arrays for it.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCommodityListModel.CashCommodityListData.CREATOR.
 */
final class CashCommodityListDataCreator implements Parcelable.Creator<CashCommodityListModel.CashCommodityListData> {
    @Override
    public CashCommodityListModel.CashCommodityListData createFromParcel(Parcel source) {
        // The constructor must read fields in the same order that the data's writeToParcel wrote
        // them.
        return new CashCommodityListModel.CashCommodityListData(source);
    }

    @Override
    public CashCommodityListModel.CashCommodityListData[] newArray(int size) {
        // Returns a new array of nulls that the platform fills.
        return new CashCommodityListModel.CashCommodityListData[size];
    }
}
