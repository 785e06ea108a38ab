/*
 * Holds the list of CommodityListBySPUModel$CommodityListBySPUData entries and moves it through a
 * Parcel as a typed list.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommodityListBySPUModel$CommodityListBySPU implements Parcelable {

    public ArrayList<CommodityListBySPUModel$CommodityListBySPUData> commoditySPUList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList leaves out per-item class names and has each item write itself, so
        // reading must use the element type's CREATOR, as the Parcel constructor does.
        dest.writeTypedList(this.commoditySPUList);
    }

    public CommodityListBySPUModel$CommodityListBySPU() {
    }

    protected CommodityListBySPUModel$CommodityListBySPU(Parcel in) {
        this.commoditySPUList = in.createTypedArrayList(CommodityListBySPUModel$CommodityListBySPUData.CREATOR);
    }

    public static final Creator<CommodityListBySPUModel$CommodityListBySPU> CREATOR = new CommodityListBySPUCreator();
}
