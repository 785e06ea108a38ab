/*
 * Abstract Parcelable base that parcels a total page count for its subclasses.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class TotalPageBaseListParam implements Parcelable {
    public int totalPage;

    public TotalPageBaseListParam() {
    }

    /**
     * totalPage comes first in the parcel, so subclasses must read it first and write it first.
     */
    protected TotalPageBaseListParam(Parcel in) {
        this.totalPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPage);
    }
}
