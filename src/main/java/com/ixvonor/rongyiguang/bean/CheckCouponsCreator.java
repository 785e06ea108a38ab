/*
 * Serves as CheckCoupons.CREATOR, rebuilding coupon checks from a Parcel through the protected
 * constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckCouponsCreator implements Parcelable.Creator<CheckCoupons> {
    @Override
    public CheckCoupons createFromParcel(Parcel source) {
        return new CheckCoupons(source);
    }

    @Override
    public CheckCoupons[] newArray(int size) {
        return new CheckCoupons[size];
    }
}
