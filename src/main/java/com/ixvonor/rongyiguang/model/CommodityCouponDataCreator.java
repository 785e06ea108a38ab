/*
 * Builds CommodityCouponModel$CommodityCouponData from a Parcel through its package-private
 * constructor, and allocates arrays of the given size with every slot null.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityCouponDataCreator implements Parcelable.Creator<CommodityCouponModel$CommodityCouponData> {

    @Override
    public CommodityCouponModel$CommodityCouponData createFromParcel(Parcel source) {
        return new CommodityCouponModel$CommodityCouponData(source);
    }

    @Override
    public CommodityCouponModel$CommodityCouponData[] newArray(int size) {
        return new CommodityCouponModel$CommodityCouponData[size];
    }
}
