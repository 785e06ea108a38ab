/*
 * Builds ScreenData objects from a Parcel through the protected constructor of ScreenData, and
 * allocates ScreenData arrays for the platform's Parcel reader; ScreenData.CREATOR points to this
 * factory.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for the second nesting level. newArray allocates an array of nulls.
 */
final class ScreenDataModel$ScreenDataCreator implements Parcelable.Creator<ScreenDataModel$ScreenData> {
    @Override
    public ScreenDataModel$ScreenData createFromParcel(Parcel source) {
        return new ScreenDataModel$ScreenData(source);
    }

    @Override
    public ScreenDataModel$ScreenData[] newArray(int size) {
        return new ScreenDataModel$ScreenData[size];
    }
}
