/*
 * Pairs a commodity id and a spec id with a count, can render itself as JSON with Gson, and
 * travels between components as a Parcelable. Its three fields are written and read in the same
 * order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CommodityCount implements Parcelable {
    public String commodityId;
    public String specId;
    /**
     * Stored as a long and written with writeLong, so the count keeps its full 64-bit range
     * through the parcel.
     */
    public long commodityCount;

    /**
     * A new Gson instance is built on every call and serializes all three fields, taking the field
     * names as JSON keys.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public CommodityCount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityId);
        dest.writeString(this.specId);
        dest.writeLong(this.commodityCount);
    }

    CommodityCount(Parcel in) {
        this.commodityId = in.readString();
        this.specId = in.readString();
        this.commodityCount = in.readLong();
    }

    public static final Parcelable.Creator<CommodityCount> CREATOR = new Parcelable.Creator<CommodityCount>() {
        @Override
        public CommodityCount createFromParcel(Parcel source) {
            return new CommodityCount(source);
        }

        @Override
        public CommodityCount[] newArray(int size) {
            return new CommodityCount[size];
        }
    };
}
