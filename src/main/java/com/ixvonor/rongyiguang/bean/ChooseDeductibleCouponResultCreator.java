/*
 * Serves as ChooseDeductibleCouponResult.CREATOR, rebuilding results from a Parcel through the
 * protected constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChooseDeductibleCouponResultCreator implements Parcelable.Creator<ChooseDeductibleCouponResult> {
    @Override
    public ChooseDeductibleCouponResult createFromParcel(Parcel source) {
        return new ChooseDeductibleCouponResult(source);
    }

    @Override
    public ChooseDeductibleCouponResult[] newArray(int size) {
        return new ChooseDeductibleCouponResult[size];
    }
}
