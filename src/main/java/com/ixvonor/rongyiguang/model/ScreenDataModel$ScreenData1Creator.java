package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for the first nesting level. newArray allocates an array of nulls.
 */
final class ScreenDataModel$ScreenData1Creator implements Parcelable.Creator<ScreenDataModel$ScreenData1> {
    @Override
    public ScreenDataModel$ScreenData1 createFromParcel(Parcel source) {
        return new ScreenDataModel$ScreenData1(source);
    }

    @Override
    public ScreenDataModel$ScreenData1[] newArray(int size) {
        return new ScreenDataModel$ScreenData1[size];
    }
}
