/*
 * Rebuilds ChooseDeductibleCouponModel from a Parcel through its protected constructor, reachable
 * because both classes share a package, and allocates typed arrays.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChooseDeductibleCouponModelCreator implements Parcelable.Creator<ChooseDeductibleCouponModel> {

    @Override
    public ChooseDeductibleCouponModel createFromParcel(Parcel source) {
        return new ChooseDeductibleCouponModel(source);
    }

    @Override
    public ChooseDeductibleCouponModel[] newArray(int size) {
        return new ChooseDeductibleCouponModel[size];
    }
}
