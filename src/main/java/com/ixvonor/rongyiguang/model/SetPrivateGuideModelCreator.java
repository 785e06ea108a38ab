/*
 * Factory for SetPrivateGuideModel.CREATOR: createFromParcel calls the package-private
 * constructor, and newArray returns a null-filled array of the given size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SetPrivateGuideModelCreator implements Parcelable.Creator<SetPrivateGuideModel> {
    @Override
    public SetPrivateGuideModel createFromParcel(Parcel source) {
        return new SetPrivateGuideModel(source);
    }

    @Override
    public SetPrivateGuideModel[] newArray(int size) {
        return new SetPrivateGuideModel[size];
    }
}
