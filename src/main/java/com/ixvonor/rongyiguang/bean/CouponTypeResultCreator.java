/*
 * Factory that CouponTypeResult.CREATOR points to; the Parcel framework calls it to rebuild
 * instances and to allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponTypeResultCreator implements Parcelable.Creator<CouponTypeResult> {

    @Override
    public CouponTypeResult createFromParcel(Parcel source) {
        return new CouponTypeResult(source);
    }

    @Override
    public CouponTypeResult[] newArray(int size) {
        return new CouponTypeResult[size];
    }
}
