/*
 * Parcel factory behind FloatAd.CREATOR; it rebuilds an ad from a Parcel and allocates FloatAd
 * arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FloatAdCreator implements Parcelable.Creator<FloatAd> {
    @Override
    public FloatAd createFromParcel(Parcel source) {
        return new FloatAd(source);
    }

    @Override
    public FloatAd[] newArray(int size) {
        return new FloatAd[size];
    }
}
