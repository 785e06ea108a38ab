/*
 * Rebuilds a CommodityListParam from a Parcel by handing it to the protected constructor, and
 * allocates typed arrays for Parcel array reads.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityListParamCreator implements
        Parcelable.Creator<CommodityListParam> {

    @Override
    public CommodityListParam createFromParcel(Parcel source) {
        return new CommodityListParam(source);
    }

    @Override
    public CommodityListParam[] newArray(int size) {
        return new CommodityListParam[size];
    }

}
