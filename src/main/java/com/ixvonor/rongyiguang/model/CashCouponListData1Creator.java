package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCouponListModel.CashCouponListData1.CREATOR.
 */
final class CashCouponListData1Creator implements Parcelable.Creator<CashCouponListModel.CashCouponListData1> {
    @Override
    public CashCouponListModel.CashCouponListData1 createFromParcel(Parcel source) {
        return new CashCouponListModel.CashCouponListData1(source);
    }

    @Override
    public CashCouponListModel.CashCouponListData1[] newArray(int size) {
        return new CashCouponListModel.CashCouponListData1[size];
    }
}
