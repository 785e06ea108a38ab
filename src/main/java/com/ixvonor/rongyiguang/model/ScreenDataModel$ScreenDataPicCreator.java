/*
 * Factory behind ScreenDataModel$ScreenDataPic.CREATOR: createFromParcel uses the protected Parcel
 * constructor, and newArray returns an empty array of the given length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScreenDataModel$ScreenDataPicCreator implements Parcelable.Creator<ScreenDataModel$ScreenDataPic> {
    @Override
    public ScreenDataModel$ScreenDataPic createFromParcel(Parcel source) {
        return new ScreenDataModel$ScreenDataPic(source);
    }

    @Override
    public ScreenDataModel$ScreenDataPic[] newArray(int size) {
        return new ScreenDataModel$ScreenDataPic[size];
    }
}
