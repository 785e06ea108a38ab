/*
 * Lets the Parcel framework rebuild CouponMallResult objects through their protected constructor
 * and allocate arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponMallResultCreator implements Parcelable.Creator<CouponMallResult> {
    @Override
    public CouponMallResult createFromParcel(Parcel source) {
        return new CouponMallResult(source);
    }

    @Override
    public CouponMallResult[] newArray(int size) {
        return new CouponMallResult[size];
    }
}
