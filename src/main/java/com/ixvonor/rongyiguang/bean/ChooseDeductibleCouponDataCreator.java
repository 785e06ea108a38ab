/*
 * Serves as ChooseDeductibleCouponData.CREATOR, rebuilding the two coupon lists from a Parcel
 * through the protected constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChooseDeductibleCouponDataCreator implements Parcelable.Creator<ChooseDeductibleCouponData> {
    @Override
    public ChooseDeductibleCouponData createFromParcel(Parcel source) {
        return new ChooseDeductibleCouponData(source);
    }

    @Override
    public ChooseDeductibleCouponData[] newArray(int size) {
        return new ChooseDeductibleCouponData[size];
    }
}
