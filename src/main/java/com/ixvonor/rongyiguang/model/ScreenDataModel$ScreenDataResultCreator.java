/*
 * Builds ScreenDataResult objects from a Parcel through its protected constructor, which in turn
 * reads the nested ScreenData, and allocates ScreenDataResult arrays; ScreenDataResult.CREATOR
 * points to this factory.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for the first nesting level. newArray allocates an array of nulls.
 */
final class ScreenDataModel$ScreenDataResultCreator implements Parcelable.Creator<ScreenDataModel$ScreenDataResult> {
    @Override
    public ScreenDataModel$ScreenDataResult createFromParcel(Parcel source) {
        return new ScreenDataModel$ScreenDataResult(source);
    }

    @Override
    public ScreenDataModel$ScreenDataResult[] newArray(int size) {
        return new ScreenDataModel$ScreenDataResult[size];
    }
}
