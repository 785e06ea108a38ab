/*
 * A Parcelable.Creator for CashCouponListData that rebuilds it from a Parcel and allocates typed
 * arrays.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCouponListModel.CashCouponListData.CREATOR.
 */
final class CashCouponListDataCreator implements Parcelable.Creator<CashCouponListModel.CashCouponListData> {
    @Override
    public CashCouponListModel.CashCouponListData createFromParcel(Parcel source) {
        // The constructor must read in the order that writeToParcel wrote.
        return new CashCouponListModel.CashCouponListData(source);
    }

    @Override
    public CashCouponListModel.CashCouponListData[] newArray(int size) {
        // Returns a new array of the requested size, filled with nulls.
        return new CashCouponListModel.CashCouponListData[size];
    }
}
