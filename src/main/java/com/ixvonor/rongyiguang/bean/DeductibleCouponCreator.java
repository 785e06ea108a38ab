/*
 * Parcel factory behind DeductibleCoupon.CREATOR, which the result classes' createTypedArrayList
 * and readParcelable calls use to rebuild coupons.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DeductibleCouponCreator implements Parcelable.Creator<DeductibleCoupon> {
    @Override
    public DeductibleCoupon createFromParcel(Parcel source) {
        return new DeductibleCoupon(source);
    }

    @Override
    public DeductibleCoupon[] newArray(int size) {
        return new DeductibleCoupon[size];
    }
}
