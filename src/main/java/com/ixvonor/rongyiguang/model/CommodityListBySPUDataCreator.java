/*
 * Builds CommodityListBySPUModel$CommodityListBySPUData from a Parcel.
 * CommodityListBySPUModel$CommodityListBySPU passes the CREATOR backed by this class to
 * createTypedArrayList, so each list item is rebuilt here.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityListBySPUDataCreator implements Parcelable.Creator<CommodityListBySPUModel$CommodityListBySPUData> {

    @Override
    public CommodityListBySPUModel$CommodityListBySPUData createFromParcel(Parcel source) {
        return new CommodityListBySPUModel$CommodityListBySPUData(source);
    }

    @Override
    public CommodityListBySPUModel$CommodityListBySPUData[] newArray(int size) {
        return new CommodityListBySPUModel$CommodityListBySPUData[size];
    }
}
