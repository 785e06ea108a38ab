package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wrapper holding only data. A null data is parceled as a null marker and read back as null.
 */
public class ScreenDataModel$ScreenData1 implements Parcelable {
    public ScreenDataModel$ScreenData2 data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, 0);
    }

    public ScreenDataModel$ScreenData1() {
    }

    protected ScreenDataModel$ScreenData1(Parcel in) {
        this.data = in.readParcelable(ScreenDataModel$ScreenData2.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScreenDataModel$ScreenData1> CREATOR = new ScreenDataModel$ScreenData1Creator();
}
