package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for CommodityListBySPU. It is used when CommodityListBySPUResult reads its data field.
 */
final class CommodityListBySPUCreator implements Parcelable.Creator<CommodityListBySPUModel$CommodityListBySPU> {

    @Override
    public CommodityListBySPUModel$CommodityListBySPU createFromParcel(Parcel source) {
        return new CommodityListBySPUModel$CommodityListBySPU(source);
    }

    @Override
    public CommodityListBySPUModel$CommodityListBySPU[] newArray(int size) {
        return new CommodityListBySPUModel$CommodityListBySPU[size];
    }
}
