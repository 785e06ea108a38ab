package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCommodityListModel.CashCommodityListData2.CREATOR.
 */
final class CashCommodityListData2Creator implements Parcelable.Creator<CashCommodityListModel.CashCommodityListData2> {
    @Override
    public CashCommodityListModel.CashCommodityListData2 createFromParcel(Parcel source) {
        return new CashCommodityListModel.CashCommodityListData2(source);
    }

    @Override
    public CashCommodityListModel.CashCommodityListData2[] newArray(int size) {
        return new CashCommodityListModel.CashCommodityListData2[size];
    }
}
