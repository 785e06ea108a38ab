/*
 * Rebuilds ChangeCommodityCountModel objects from a Parcel by calling its package-private Parcel
 * constructor, and allocates typed arrays, for the CREATOR field of that class.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeCommodityCountModelCreator implements Parcelable.Creator<ChangeCommodityCountModel> {

    @Override
    public ChangeCommodityCountModel createFromParcel(Parcel source) {
        return new ChangeCommodityCountModel(source);
    }

    @Override
    public ChangeCommodityCountModel[] newArray(int size) {
        return new ChangeCommodityCountModel[size];
    }
}
