/*
 * Lets the Parcel framework rebuild CommoditySpec objects through their package-private
 * constructor and allocate arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommoditySpecCreator implements Parcelable.Creator<CommoditySpec> {
    @Override
    public CommoditySpec createFromParcel(Parcel source) {
        return new CommoditySpec(source);
    }

    @Override
    public CommoditySpec[] newArray(int size) {
        return new CommoditySpec[size];
    }
}
