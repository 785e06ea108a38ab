package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCommodityListModel.CashCommodityListData1.CREATOR.
 */
final class CashCommodityListData1Creator implements Parcelable.Creator<CashCommodityListModel.CashCommodityListData1> {
    @Override
    public CashCommodityListModel.CashCommodityListData1 createFromParcel(Parcel source) {
        return new CashCommodityListModel.CashCommodityListData1(source);
    }

    @Override
    public CashCommodityListModel.CashCommodityListData1[] newArray(int size) {
        return new CashCommodityListModel.CashCommodityListData1[size];
    }
}
