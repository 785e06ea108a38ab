/*
 * Factory wired to ShopDetailModel.CREATOR: it rebuilds instances through the Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopDetailModelCreator implements Parcelable.Creator<ShopDetailModel> {
    @Override
    public ShopDetailModel createFromParcel(Parcel source) {
        return new ShopDetailModel(source);
    }

    @Override
    public ShopDetailModel[] newArray(int size) {
        return new ShopDetailModel[size];
    }
}
