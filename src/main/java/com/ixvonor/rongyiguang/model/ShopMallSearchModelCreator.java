/*
 * Factory behind ShopMallSearchModel.CREATOR: createFromParcel delegates to the package-private
 * constructor, and newArray returns an array of null slots.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopMallSearchModelCreator implements Parcelable.Creator<ShopMallSearchModel> {
    @Override
    public ShopMallSearchModel createFromParcel(Parcel source) {
        return new ShopMallSearchModel(source);
    }

    @Override
    public ShopMallSearchModel[] newArray(int size) {
        return new ShopMallSearchModel[size];
    }
}
