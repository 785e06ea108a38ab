/*
 * Describes a mall or shop in an activity, with its address, type, id, location, icon, title and
 * telephone, and supports Gson export and Parcelable transport. The Parcel order is id, type,
 * address, icon, title, location, telephone. This differs from the declaration order and must be
 * kept identical in writeToParcel and the Parcel constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class MyActivityMalls implements Parcelable {
    public String address;
    public String type;
    public String id;
    public float[] location;
    public String icon;
    public String title;
    public String telephone;

    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public MyActivityMalls() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.address);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        // writeFloatArray records the array's length, so createFloatArray rebuilds an array of the
        // same size.
        dest.writeFloatArray(this.location);
        dest.writeString(this.telephone);
    }

    /**
     * Package-private, so CREATOR and code in this package can reach it.
     */
    MyActivityMalls(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.address = in.readString();
        this.icon = in.readString();
        this.title = in.readString();
        this.location = in.createFloatArray();
        this.telephone = in.readString();
    }

    public static Creator<MyActivityMalls> CREATOR = new Creator<MyActivityMalls>() {
        @Override
        public MyActivityMalls createFromParcel(Parcel source) {
            return new MyActivityMalls(source);
        }

        @Override
        public MyActivityMalls[] newArray(int size) {
            return new MyActivityMalls[size];
        }
    };
}
