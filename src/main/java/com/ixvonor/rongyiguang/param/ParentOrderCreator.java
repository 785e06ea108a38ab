/*
 * Restores ParentOrder from a Parcel through its protected constructor, and creates arrays of the
 * requested length.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class ParentOrderCreator implements Parcelable.Creator<ParentOrder> {
    @Override
    public ParentOrder createFromParcel(Parcel source) {
        return new ParentOrder(source);
    }

    @Override
    public ParentOrder[] newArray(int size) {
        return new ParentOrder[size];
    }
}
