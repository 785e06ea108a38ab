/*
 * Lets the Parcel framework rebuild CommodityShopInfo objects and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityShopInfoCreator implements Parcelable.Creator<CommodityShopInfo> {
    @Override
    public CommodityShopInfo createFromParcel(Parcel source) {
        return new CommodityShopInfo(source);
    }

    @Override
    public CommodityShopInfo[] newArray(int size) {
        // Each slot starts null.
        return new CommodityShopInfo[size];
    }
}
