package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for the second nesting level. newArray allocates an array of nulls.
 */
final class ScreenDataModel$ScreenData2Creator implements Parcelable.Creator<ScreenDataModel$ScreenData2> {
    @Override
    public ScreenDataModel$ScreenData2 createFromParcel(Parcel source) {
        return new ScreenDataModel$ScreenData2(source);
    }

    @Override
    public ScreenDataModel$ScreenData2[] newArray(int size) {
        return new ScreenDataModel$ScreenData2[size];
    }
}
