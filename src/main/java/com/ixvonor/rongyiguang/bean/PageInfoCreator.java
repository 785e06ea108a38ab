/*
 * Rebuilds a PageInfo from a Parcel through its protected constructor and creates PageInfo arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PageInfoCreator implements Parcelable.Creator<PageInfo> {
    @Override
    public PageInfo createFromParcel(Parcel source) {
        return new PageInfo(source);
    }

    @Override
    public PageInfo[] newArray(int size) {
        return new PageInfo[size];
    }
}
