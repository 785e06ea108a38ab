/*
 * Rebuilds CommodityList objects from a Parcel through its protected constructor, which it can
 * reach because both share a package.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityListCreator implements Parcelable.Creator<CommodityList> {
    @Override
    public CommodityList createFromParcel(Parcel source) {
        return new CommodityList(source);
    }

    @Override
    public CommodityList[] newArray(int size) {
        // The new array has every slot null.
        return new CommodityList[size];
    }
}
