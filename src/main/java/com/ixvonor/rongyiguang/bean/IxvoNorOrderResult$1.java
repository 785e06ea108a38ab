package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Android calls this to rebuild a IxvoNorOrderResult; newArray returns an all-null array.
 */
final class IxvoNorOrderResult$1
        implements Parcelable.Creator<IxvoNorOrderResult> {
    public IxvoNorOrderResult createFromParcel(Parcel source) {
        return new IxvoNorOrderResult(source);
    }

    public IxvoNorOrderResult[] newArray(int size) {
        return new IxvoNorOrderResult[size];
    }
}
