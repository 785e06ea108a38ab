/*
 * Base for v5 responses. It holds meta and a state code, turns itself into JSON with Gson, and
 * writes meta to a Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;

/**
 * Envelope of the v5 responses: {"meta": {...}, "result": ...}; each subclass declares its own
 * result.
 */
public class BaseModel implements Parcelable {
    public Meta meta;
    public int state;

    public Meta getMeta() {
        return meta;
    }

    public String toJson() {
        // Gson serializes the runtime class, so subclass result fields are included.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(meta, flags);
    }
}
