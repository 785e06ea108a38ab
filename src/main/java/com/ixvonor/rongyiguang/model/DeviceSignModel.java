/*
 * Adds the counters addIntegral and totalIntegral to the InfoBaseModel fields, and parcels them
 * after the base data.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceSignModel extends InfoBaseModel {

    public int addIntegral;
    public long totalIntegral;

    public DeviceSignModel() {
    }

    protected DeviceSignModel(Parcel in) {
        // super(in) reads the base fields first, matching super.writeToParcel, so the int and long
        // that follow line up with what writeToParcel appended after the base data.
        super(in);
        this.addIntegral = in.readInt();
        this.totalIntegral = in.readLong();
    }

    public static final Parcelable.Creator<DeviceSignModel> CREATOR = new Parcelable.Creator<DeviceSignModel>() {
        public DeviceSignModel createFromParcel(Parcel source) {
            return new DeviceSignModel(source);
        }

        public DeviceSignModel[] newArray(int size) {
            return new DeviceSignModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.addIntegral);
        // totalIntegral is written as a long to pair with readLong; an int write here would
        // misalign the read.
        dest.writeLong(this.totalIntegral);
    }
}
