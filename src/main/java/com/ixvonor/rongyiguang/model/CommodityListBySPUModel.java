/*
 * Adds a CommodityListBySPUModel$CommodityListBySPUResult to BaseMetaModel and parcels it after
 * the superclass fields. super.writeToParcel and super(in) must run first in both directions to
 * keep the stream aligned.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityListBySPUModel extends BaseMetaModel implements Parcelable {

    public CommodityListBySPUModel$CommodityListBySPUResult result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    public CommodityListBySPUModel() {
    }

    protected CommodityListBySPUModel(Parcel in) {
        super(in);
        // The result type's class loader lets readParcelable find its CREATOR from the class name
        // written before the data.
        this.result = in.readParcelable(CommodityListBySPUModel$CommodityListBySPUResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommodityListBySPUModel> CREATOR = new CommodityListBySPUModelCreator();
}
