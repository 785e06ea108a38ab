/*
 * A Parcelable wrapper around one CommodityListBySPU. Its Creator is
 * CommodityListBySPUResultCreator.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityListBySPUModel$CommodityListBySPUResult implements Parcelable {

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

    /**
     * A no-argument constructor so the wrapper can be built empty, for example by Gson.
     */
    public CommodityListBySPUModel$CommodityListBySPUResult() {
    }

    /**
     * Reads the single data field. It must stay in step with writeToParcel.
     */
    protected CommodityListBySPUModel$CommodityListBySPUResult(Parcel in) {
        this.data = in.readParcelable(CommodityListBySPUModel$CommodityListBySPU.class.getClassLoader());
    }

    /**
     * The platform finds this public static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<CommodityListBySPUModel$CommodityListBySPUResult> CREATOR = new CommodityListBySPUResultCreator();
}
