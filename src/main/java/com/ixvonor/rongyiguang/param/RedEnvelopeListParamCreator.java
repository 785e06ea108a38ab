/*
 * Restores RedEnvelopeListParam from a Parcel by calling its protected constructor, which reads
 * the superclass fields first, and allocates arrays.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class RedEnvelopeListParamCreator implements Parcelable.Creator<RedEnvelopeListParam> {
    @Override
    public RedEnvelopeListParam createFromParcel(Parcel source) {
        return new RedEnvelopeListParam(source);
    }

    @Override
    public RedEnvelopeListParam[] newArray(int size) {
        return new RedEnvelopeListParam[size];
    }
}
