/*
 * Factory for PathMapParam that passes the Parcel to the package-private constructor and allocates
 * arrays on request.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class PathMapParamCreator implements Parcelable.Creator<PathMapParam> {
    @Override
    public PathMapParam createFromParcel(Parcel source) {
        return new PathMapParam(source);
    }

    @Override
    public PathMapParam[] newArray(int size) {
        return new PathMapParam[size];
    }
}
