/*
 * Creator that rebuilds a RecommendDetail through its package-private Parcel constructor; newArray
 * returns an array of null references.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendDetail$1
        implements Parcelable.Creator<RecommendDetail> {
    public RecommendDetail createFromParcel(Parcel source) {
        return new RecommendDetail(source);
    }

    public RecommendDetail[] newArray(int size) {
        return new RecommendDetail[size];
    }
}
