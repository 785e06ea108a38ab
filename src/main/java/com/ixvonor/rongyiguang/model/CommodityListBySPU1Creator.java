package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for CommodityListBySPU1. It is used when CommodityListBySPUModel reads its result field.
 */
final class CommodityListBySPU1Creator implements Parcelable.Creator<CommodityListBySPUModel$CommodityListBySPU1> {

    @Override
    public CommodityListBySPUModel$CommodityListBySPU1 createFromParcel(Parcel source) {
        return new CommodityListBySPUModel$CommodityListBySPU1(source);
    }

    @Override
    public CommodityListBySPUModel$CommodityListBySPU1[] newArray(int size) {
        return new CommodityListBySPUModel$CommodityListBySPU1[size];
    }
}
