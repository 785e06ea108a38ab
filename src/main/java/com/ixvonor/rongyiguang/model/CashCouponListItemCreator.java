/*
 * Serves as the CREATOR of the nested CashCouponListModel.CashCouponListItem. It calls the item's
 * protected Parcel constructor, which is reachable from the same package, and allocates arrays of
 * the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CashCouponListItemCreator implements Parcelable.Creator<CashCouponListModel.CashCouponListItem> {
    @Override
    public CashCouponListModel.CashCouponListItem createFromParcel(Parcel source) {
        return new CashCouponListModel.CashCouponListItem(source);
    }

    @Override
    public CashCouponListModel.CashCouponListItem[] newArray(int size) {
        return new CashCouponListModel.CashCouponListItem[size];
    }
}
