/*
 * Wraps a HomeData payload and a page string for Parcel transport. It writes the payload with
 * writeParcelable, and reads it back with HomeData's class loader before reading the page string.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeResult implements Parcelable {
    public HomeData data;
    public String page;

    public HomeResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null payload is written as a null marker and reads back as null.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.page);
    }

    protected HomeResult(Parcel in) {
        this.data = in.readParcelable(HomeData.class.getClassLoader());
        this.page = in.readString();
    }

    public static final Parcelable.Creator<HomeResult> CREATOR = new HomeResultCreator();
}
