/*
 * Rebuilds RoutePlanParam from a Parcel through its package-private constructor, and allocates
 * arrays of the requested size.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class RoutePlanParamCreator implements Parcelable.Creator<RoutePlanParam> {
    @Override
    public RoutePlanParam createFromParcel(Parcel source) {
        return new RoutePlanParam(source);
    }

    @Override
    public RoutePlanParam[] newArray(int size) {
        return new RoutePlanParam[size];
    }
}
