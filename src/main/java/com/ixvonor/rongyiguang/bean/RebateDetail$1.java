/*
 * Rebuilds a RebateDetail by handing the Parcel to its protected constructor; newArray returns an
 * array of null slots.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RebateDetail$1
        implements Parcelable.Creator<RebateDetail> {
    public RebateDetail createFromParcel(Parcel source) {
        return new RebateDetail(source);
    }

    public RebateDetail[] newArray(int size) {
        return new RebateDetail[size];
    }
}
