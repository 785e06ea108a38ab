package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityListBySPUModel$CommodityListBySPU1 implements Parcelable {

    public CommodityListBySPUModel$CommodityListBySPU data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single field is written with its class, so the constructor resolves it with
        // CommodityListBySPU's class loader.
        dest.writeParcelable(this.data, 0);
    }

    public CommodityListBySPUModel$CommodityListBySPU1() {
    }

    protected CommodityListBySPUModel$CommodityListBySPU1(Parcel in) {
        this.data = in.readParcelable(CommodityListBySPUModel$CommodityListBySPU.class.getClassLoader());
    }

    public static final Creator<CommodityListBySPUModel$CommodityListBySPU1> CREATOR = new CommodityListBySPU1Creator();
}
