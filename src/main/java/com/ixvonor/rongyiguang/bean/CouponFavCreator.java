/*
 * Lets the Parcel framework rebuild CouponFav objects and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponFavCreator implements Parcelable.Creator<CouponFav> {
    @Override
    public CouponFav createFromParcel(Parcel source) {
        return new CouponFav(source);
    }

    @Override
    public CouponFav[] newArray(int size) {
        return new CouponFav[size];
    }
}
