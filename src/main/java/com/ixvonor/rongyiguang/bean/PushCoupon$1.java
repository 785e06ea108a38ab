/*
 * Parcelable creator for PushCoupon: createFromParcel calls the package-private Parcel
 * constructor, and newArray returns an array of nulls.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PushCoupon$1
        implements Parcelable.Creator<PushCoupon> {
    public PushCoupon createFromParcel(Parcel in) {
        return new PushCoupon(in);
    }

    public PushCoupon[] newArray(int size) {
        return new PushCoupon[size];
    }
}
