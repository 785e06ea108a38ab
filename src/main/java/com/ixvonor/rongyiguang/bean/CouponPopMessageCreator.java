/*
 * Lets the Parcel framework rebuild CouponPopMessage objects and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponPopMessageCreator implements Parcelable.Creator<CouponPopMessage> {
    @Override
    public CouponPopMessage createFromParcel(Parcel source) {
        // Delegates to the package-private parcel constructor.
        return new CouponPopMessage(source);
    }

    @Override
    public CouponPopMessage[] newArray(int size) {
        return new CouponPopMessage[size];
    }
}
