/*
 * Holds a push setting record that round-trips two ways: as JSON through Gson with toJson and
 * fromJson, and through an Android Parcel with writeToParcel and the package-private constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class PushSetting implements Parcelable {
    public String id;
    public String[] mallIds;
    public String bizDisName;

    // point the most far distance
    public float distance;
    public double[] location;
    public String description;


    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    public static PushSetting fromJson(String json) {
        Gson g = new Gson();
        return g.fromJson(json, PushSetting.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is id, bizDisName, mallIds, location, distance, description, which is
        // not the declaration order. The constructor reads in exactly this sequence, so reordering
        // only one side would shift every later value.
        dest.writeString(this.id);
        dest.writeString(this.bizDisName);
        dest.writeStringArray(this.mallIds);
        // A null array is written as a length of -1, and createStringArray or createDoubleArray
        // then returns null instead of an empty array.
        dest.writeDoubleArray(this.location);
        dest.writeFloat(this.distance);
        dest.writeString(this.description);
    }

    PushSetting(Parcel in) {
        this.id = in.readString();
        this.bizDisName = in.readString();
        this.mallIds = in.createStringArray();
        this.location = in.createDoubleArray();
        this.distance = in.readFloat();
        this.description = in.readString();
    }

    public static final Creator<PushSetting> CREATOR = new PushSetting$1();

    public PushSetting() {
    }
}
