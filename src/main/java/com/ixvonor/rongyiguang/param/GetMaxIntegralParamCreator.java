/*
 * Rebuilds a GetMaxIntegralParam from a Parcel via its protected constructor, and allocates arrays
 * of it for typed-array reads.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class GetMaxIntegralParamCreator implements Parcelable.Creator<GetMaxIntegralParam> {

    @Override
    public GetMaxIntegralParam createFromParcel(Parcel source) {
        return new GetMaxIntegralParam(source);
    }

    @Override
    public GetMaxIntegralParam[] newArray(int size) {
        return new GetMaxIntegralParam[size];
    }

}
