/*
 * Rebuilds a CouponMaxIntegralParam from a Parcel via its protected constructor, and allocates
 * arrays of it for Parcel's typed-array reads.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponMaxIntegralParamCreator implements Parcelable.Creator<CouponMaxIntegralParam> {

    @Override
    public CouponMaxIntegralParam createFromParcel(Parcel source) {
        return new CouponMaxIntegralParam(source);
    }

    @Override
    public CouponMaxIntegralParam[] newArray(int size) {
        return new CouponMaxIntegralParam[size];
    }

}
