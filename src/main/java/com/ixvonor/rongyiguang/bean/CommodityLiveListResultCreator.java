/*
 * Lets the Parcel framework rebuild CommodityLiveListResult objects and allocate arrays of them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityLiveListResultCreator implements Parcelable.Creator<CommodityLiveListResult> {
    @Override
    public CommodityLiveListResult createFromParcel(Parcel source) {
        // Delegates to the protected parcel constructor.
        return new CommodityLiveListResult(source);
    }

    @Override
    public CommodityLiveListResult[] newArray(int size) {
        return new CommodityLiveListResult[size];
    }
}
