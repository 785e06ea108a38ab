/*
 * Rebuilds RebateDetailParam from a Parcel through its package-private constructor, and allocates
 * arrays of the requested size.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class RebateDetailParamCreator implements Parcelable.Creator<RebateDetailParam> {
    @Override
    public RebateDetailParam createFromParcel(Parcel in) {
        return new RebateDetailParam(in);
    }

    @Override
    public RebateDetailParam[] newArray(int size) {
        return new RebateDetailParam[size];
    }
}
