/*
 * A Parcelable.Creator for CashCouponListResult that passes the Parcel to its constructor and
 * allocates typed arrays.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCouponListModel.CashCouponListResult.CREATOR.
 */
final class CashCouponListResultCreator implements Parcelable.Creator<CashCouponListModel.CashCouponListResult> {
    @Override
    public CashCouponListModel.CashCouponListResult createFromParcel(Parcel source) {
        // The read order must mirror the write order in writeToParcel.
        return new CashCouponListModel.CashCouponListResult(source);
    }

    @Override
    public CashCouponListModel.CashCouponListResult[] newArray(int size) {
        // Returns a new array of nulls of the requested size.
        return new CashCouponListModel.CashCouponListResult[size];
    }
}
