/*
 * Serves as the CREATOR of the nested CashCommodityListModel.CashCommodityLisItem. It calls the
 * item's protected Parcel constructor, which is reachable from the same package, to rebuild items,
 * and allocates typed arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CashCommodityLisItemCreator implements Parcelable.Creator<CashCommodityListModel.CashCommodityLisItem> {
    @Override
    public CashCommodityListModel.CashCommodityLisItem createFromParcel(Parcel source) {
        return new CashCommodityListModel.CashCommodityLisItem(source);
    }

    @Override
    public CashCommodityListModel.CashCommodityLisItem[] newArray(int size) {
        return new CashCommodityListModel.CashCommodityLisItem[size];
    }
}
