/*
 * Factory for SafeguardInfoModel$SafeguardInfoData.CREATOR: createFromParcel calls the
 * package-private Parcel constructor, and newArray returns a null-filled array of the given size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SafeguardInfoModel$SafeguardInfoDataCreator implements Parcelable.Creator<SafeguardInfoModel$SafeguardInfoData> {
    public SafeguardInfoModel$SafeguardInfoData createFromParcel(Parcel source) {
        return new SafeguardInfoModel$SafeguardInfoData(source);
    }

    public SafeguardInfoModel$SafeguardInfoData[] newArray(int size) {
        return new SafeguardInfoModel$SafeguardInfoData[size];
    }
}
