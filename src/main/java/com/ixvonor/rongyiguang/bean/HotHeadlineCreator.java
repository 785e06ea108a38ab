/*
 * Serves as HotHeadline.CREATOR: it rebuilds a HotHeadline from a Parcel through its protected
 * constructor and allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HotHeadlineCreator implements Parcelable.Creator<HotHeadline> {

    public HotHeadline createFromParcel(Parcel source) {
        return new HotHeadline(source);
    }

    public HotHeadline[] newArray(int size) {
        return new HotHeadline[size];
    }
}
