/*
 * A Parcelable.Creator for CashCommodityListResult that hands the Parcel to its constructor and
 * allocates typed arrays.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCommodityListModel.CashCommodityListResult.CREATOR.
 */
final class CashCommodityListResultCreator implements Parcelable.Creator<CashCommodityListModel.CashCommodityListResult> {
    @Override
    public CashCommodityListModel.CashCommodityListResult createFromParcel(Parcel source) {
        // The read order in the constructor must match the order written by writeToParcel.
        return new CashCommodityListModel.CashCommodityListResult(source);
    }

    @Override
    public CashCommodityListModel.CashCommodityListResult[] newArray(int size) {
        // Returns an empty array of the requested size, every slot null.
        return new CashCommodityListModel.CashCommodityListResult[size];
    }
}
