/*
 * Lets the Parcel framework rebuild CouponRecommend objects through their protected constructor
 * and allocate arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponRecommendCreator implements Parcelable.Creator<CouponRecommend> {
    @Override
    public CouponRecommend createFromParcel(Parcel source) {
        return new CouponRecommend(source);
    }

    @Override
    public CouponRecommend[] newArray(int size) {
        return new CouponRecommend[size];
    }
}
