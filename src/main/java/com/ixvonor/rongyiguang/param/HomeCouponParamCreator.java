/*
 * Rebuilds a HomeCouponParam from a Parcel via its package-private constructor, and allocates
 * arrays of it.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeCouponParamCreator implements Parcelable.Creator<HomeCouponParam> {

    @Override
    public HomeCouponParam createFromParcel(Parcel source) {
        return new HomeCouponParam(source);
    }

    @Override
    public HomeCouponParam[] newArray(int size) {
        return new HomeCouponParam[size];
    }

}
