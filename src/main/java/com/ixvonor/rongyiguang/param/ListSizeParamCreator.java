/*
 * Rebuilds a ListSizeParam from a Parcel via its package-private constructor, and allocates arrays
 * of it.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class ListSizeParamCreator implements Parcelable.Creator<ListSizeParam> {

    @Override
    public ListSizeParam createFromParcel(Parcel source) {
        return new ListSizeParam(source);
    }

    @Override
    public ListSizeParam[] newArray(int size) {
        return new ListSizeParam[size];
    }

}
