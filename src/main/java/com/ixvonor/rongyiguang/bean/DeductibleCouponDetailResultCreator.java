/*
 * Factory that DeductibleCouponDetailResult.CREATOR points to; the framework calls it to rebuild
 * one result from a Parcel or to allocate an array of results.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DeductibleCouponDetailResultCreator implements Parcelable.Creator<DeductibleCouponDetailResult> {

    @Override
    public DeductibleCouponDetailResult createFromParcel(Parcel in) {
        return new DeductibleCouponDetailResult(in);
    }

    @Override
    public DeductibleCouponDetailResult[] newArray(int size) {
        return new DeductibleCouponDetailResult[size];
    }
}
