/*
 * Rebuilds CommodityCouponModel from a Parcel through its package-private constructor and
 * allocates typed arrays.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityCouponModelCreator implements Parcelable.Creator<CommodityCouponModel> {

    @Override
    public CommodityCouponModel createFromParcel(Parcel source) {
        return new CommodityCouponModel(source);
    }

    @Override
    public CommodityCouponModel[] newArray(int size) {
        return new CommodityCouponModel[size];
    }
}
