/*
 * Creator that rebuilds a SelectBrandResult from a Parcel via the protected constructor; newArray
 * returns an array of nulls.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectBrandResult$1
        implements Parcelable.Creator<SelectBrandResult> {
    public SelectBrandResult createFromParcel(Parcel source) {
        return new SelectBrandResult(source);
    }

    public SelectBrandResult[] newArray(int size) {
        return new SelectBrandResult[size];
    }
}
