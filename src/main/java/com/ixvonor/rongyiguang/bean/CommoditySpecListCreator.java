/*
 * Lets the Parcel framework rebuild CommoditySpecList objects through their package-private
 * constructor and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommoditySpecListCreator implements Parcelable.Creator<CommoditySpecList> {
    @Override
    public CommoditySpecList createFromParcel(Parcel source) {
        return new CommoditySpecList(source);
    }

    @Override
    public CommoditySpecList[] newArray(int size) {
        return new CommoditySpecList[size];
    }
}
