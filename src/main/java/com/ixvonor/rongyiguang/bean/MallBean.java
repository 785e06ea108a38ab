/*
 * Holds one record of time, channel, count and commodity name, all as strings. It serializes to
 * JSON with Gson and passes through a Parcel, rebuilt by MallBeanCreator through CREATOR.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class MallBean implements Parcelable {
    public String time;
    public String channel;
    /**
     * The count stays a string as received, so callers must parse it before doing any arithmetic.
     */
    public String mallBeanCount;
    public String commodityName;

    public MallBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four strings back in this same order.
        dest.writeString(this.time);
        dest.writeString(this.channel);
        dest.writeString(this.mallBeanCount);
        dest.writeString(this.commodityName);
    }

    MallBean(Parcel in) {
        this.time = in.readString();
        this.channel = in.readString();
        this.mallBeanCount = in.readString();
        this.commodityName = in.readString();
    }

    public static final Creator<MallBean> CREATOR = new MallBeanCreator();
}
