package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; the platform reaches it only through
 * CashCouponListModel.CashCouponListData2.CREATOR.
 */
final class CashCouponListData2Creator implements Parcelable.Creator<CashCouponListModel.CashCouponListData2> {
    @Override
    public CashCouponListModel.CashCouponListData2 createFromParcel(Parcel source) {
        return new CashCouponListModel.CashCouponListData2(source);
    }

    @Override
    public CashCouponListModel.CashCouponListData2[] newArray(int size) {
        return new CashCouponListModel.CashCouponListData2[size];
    }
}
