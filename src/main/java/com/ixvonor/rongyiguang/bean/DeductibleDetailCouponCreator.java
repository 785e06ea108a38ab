/*
 * Parcel factory behind DeductibleDetailCoupon.CREATOR. DeductibleCoupon's constructor hands it to
 * createTypedArrayList to rebuild each coupon in couponList.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DeductibleDetailCouponCreator implements Parcelable.Creator<DeductibleDetailCoupon> {

    @Override
    public DeductibleDetailCoupon createFromParcel(Parcel source) {
        return new DeductibleDetailCoupon(source);
    }

    @Override
    public DeductibleDetailCoupon[] newArray(int size) {
        return new DeductibleDetailCoupon[size];
    }
}
