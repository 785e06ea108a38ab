/*
 * Lets the Parcel framework rebuild CommodityOrderDetail objects through their protected
 * constructor and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityOrderDetailCreator implements Parcelable.Creator<CommodityOrderDetail> {
    @Override
    public CommodityOrderDetail createFromParcel(Parcel source) {
        return new CommodityOrderDetail(source);
    }

    @Override
    public CommodityOrderDetail[] newArray(int size) {
        return new CommodityOrderDetail[size];
    }
}
