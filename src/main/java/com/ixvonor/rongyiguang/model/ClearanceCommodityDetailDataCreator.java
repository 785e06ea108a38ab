/*
 * Builds ClearanceCommodityDetailModel$ClearanceCommodityDetailData from a Parcel through its
 * protected constructor, which is reachable here because both classes share a package. newArray
 * returns an array of the given size with every slot null.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ClearanceCommodityDetailDataCreator
        implements Parcelable.Creator<ClearanceCommodityDetailModel$ClearanceCommodityDetailData> {

    @Override
    public ClearanceCommodityDetailModel$ClearanceCommodityDetailData createFromParcel(Parcel source) {
        return new ClearanceCommodityDetailModel$ClearanceCommodityDetailData(source);
    }

    @Override
    public ClearanceCommodityDetailModel$ClearanceCommodityDetailData[] newArray(int size) {
        return new ClearanceCommodityDetailModel$ClearanceCommodityDetailData[size];
    }
}
