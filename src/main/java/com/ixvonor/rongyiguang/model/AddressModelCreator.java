/*
 * Acts as AddressModel's CREATOR: it rebuilds instances through the package-private Parcel
 * constructor and allocates AddressModel arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressModelCreator implements Parcelable.Creator<AddressModel> {
    @Override
    public AddressModel createFromParcel(Parcel source) {
        return new AddressModel(source);
    }

    @Override
    public AddressModel[] newArray(int size) {
        return new AddressModel[size];
    }
}
