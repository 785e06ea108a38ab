/*
 * Parcel factory behind DeductibleCouponResult.CREATOR; it rebuilds a list result through the
 * protected constructor and allocates arrays on request.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DeductibleCouponResultCreator implements Parcelable.Creator<DeductibleCouponResult> {
    @Override
    public DeductibleCouponResult createFromParcel(Parcel source) {
        return new DeductibleCouponResult(source);
    }

    @Override
    public DeductibleCouponResult[] newArray(int size) {
        return new DeductibleCouponResult[size];
    }
}
