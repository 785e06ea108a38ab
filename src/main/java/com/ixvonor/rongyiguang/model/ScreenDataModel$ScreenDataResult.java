/*
 * Wraps one ScreenData under data and moves it through a Parcel as a nested Parcelable, with
 * ScreenDataModel$ScreenDataResultCreator as its factory.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wrapper holding only data. A null data is parceled as a null marker and read back as null.
 */
public class ScreenDataModel$ScreenDataResult implements Parcelable {
    public ScreenDataModel$ScreenData data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object, so the reader can locate
        // ScreenData's CREATOR.
        dest.writeParcelable(this.data, 0);
    }

    public ScreenDataModel$ScreenDataResult() {
    }

    protected ScreenDataModel$ScreenDataResult(Parcel in) {
        // ScreenData's class loader is passed so that readParcelable can resolve the class name
        // written by writeToParcel.
        this.data = in.readParcelable(ScreenDataModel$ScreenData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScreenDataModel$ScreenDataResult> CREATOR = new ScreenDataModel$ScreenDataResultCreator();
}
