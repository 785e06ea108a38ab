/*
 * Carries the start and end coordinates of a map path, plus a change-location flag, between
 * components through a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public class PathMapParam implements Parcelable {
    public double startLatitude;
    public double startLongitude;
    public double endLatitude;
    public double endLongitude;
    public boolean isChangeLocation;

    public PathMapParam() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.startLatitude);
        dest.writeDouble(this.startLongitude);
        dest.writeDouble(this.endLatitude);
        dest.writeDouble(this.endLongitude);
        // The flag is stored as byte 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isChangeLocation ? (byte) 1 : (byte) 0);
    }

    PathMapParam(Parcel in) {
        // The four doubles are read in write order: start latitude, start longitude, end latitude,
        // end longitude.
        this.startLatitude = in.readDouble();
        this.startLongitude = in.readDouble();
        this.endLatitude = in.readDouble();
        this.endLongitude = in.readDouble();
        this.isChangeLocation = in.readByte()!=0;
    }

    public static final Parcelable.Creator<PathMapParam> CREATOR = new PathMapParamCreator();
}
