/*
 * Rebuilds CashCouponListModel objects through its protected Parcel constructor, reachable from
 * the same package, for the CREATOR field, and allocates arrays of the requested length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CashCouponListModelCreator implements Parcelable.Creator<CashCouponListModel> {
    @Override
    public CashCouponListModel createFromParcel(Parcel source) {
        return new CashCouponListModel(source);
    }

    @Override
    public CashCouponListModel[] newArray(int size) {
        return new CashCouponListModel[size];
    }
}
