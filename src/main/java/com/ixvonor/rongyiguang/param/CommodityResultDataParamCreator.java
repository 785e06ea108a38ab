/*
 * Lets Android recreate a CommodityResultDataParam from a Parcel through its package-private
 * constructor, which is why this creator sits in the same package.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityResultDataParamCreator implements
        Parcelable.Creator<CommodityResultDataParam> {

    @Override
    public CommodityResultDataParam createFromParcel(Parcel source) {
        return new CommodityResultDataParam(source);
    }

    @Override
    public CommodityResultDataParam[] newArray(int size) {
        return new CommodityResultDataParam[size];
    }

}
