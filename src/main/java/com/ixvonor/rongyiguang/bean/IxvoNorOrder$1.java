package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a IxvoNorOrder from a parcel; newArray only allocates null slots.
 */
final class IxvoNorOrder$1
        implements Parcelable.Creator<IxvoNorOrder> {
    public IxvoNorOrder createFromParcel(Parcel source) {
        return new IxvoNorOrder(source);
    }

    public IxvoNorOrder[] newArray(int size) {
        return new IxvoNorOrder[size];
    }
}
