/*
 * Lets the Parcel framework rebuild CommodityOrder objects through their package-private parcel
 * constructor and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityOrderCreator implements Parcelable.Creator<CommodityOrder> {
    @Override
    public CommodityOrder createFromParcel(Parcel source) {
        return new CommodityOrder(source);
    }

    @Override
    public CommodityOrder[] newArray(int size) {
        return new CommodityOrder[size];
    }
}
