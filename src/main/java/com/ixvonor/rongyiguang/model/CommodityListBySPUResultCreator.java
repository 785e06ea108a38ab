/*
 * Bridges the Parcel to the wrapper's protected constructor, which code in the same package can
 * call.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for CommodityListBySPUResult. It is used when CommodityListBySPUModel reads its result field.
 */
final class CommodityListBySPUResultCreator implements Parcelable.Creator<CommodityListBySPUModel$CommodityListBySPUResult> {

    @Override
    public CommodityListBySPUModel$CommodityListBySPUResult createFromParcel(Parcel source) {
        return new CommodityListBySPUModel$CommodityListBySPUResult(source);
    }

    @Override
    public CommodityListBySPUModel$CommodityListBySPUResult[] newArray(int size) {
        // Returns a new array of the requested size, every slot null.
        return new CommodityListBySPUModel$CommodityListBySPUResult[size];
    }
}
