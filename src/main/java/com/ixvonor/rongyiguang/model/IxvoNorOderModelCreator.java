/*
 * Parcelable factory that IxvoNorOderModel.CREATOR points to: createFromParcel rebuilds an
 * instance through the Parcel constructor, and newArray allocates a typed array of null slots.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IxvoNorOderModelCreator implements Parcelable.Creator<IxvoNorOderModel> {
    public IxvoNorOderModel createFromParcel(Parcel source) {
        return new IxvoNorOderModel(source);
    }

    public IxvoNorOderModel[] newArray(int size) {
        return new IxvoNorOderModel[size];
    }
}
