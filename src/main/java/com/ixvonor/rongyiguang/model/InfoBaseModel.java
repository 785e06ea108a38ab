/*
 * Holds the shared success flag, code and message of the info responses, turns the whole object
 * into JSON with Gson, and parcels the three fields.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Envelope of the info responses: {"success": true, "code": ..., "message": ..., "info": ...};
 * each subclass declares its own info. Code "21" means the session is over.
 */
public class InfoBaseModel implements Parcelable {
    public boolean success;
    public String code;
    public String message;

    public InfoBaseModel() {
    }

    protected InfoBaseModel(Parcel in) {
        // success is written as one byte, 1 or 0, so any non-zero byte reads back as true.
        success = in.readByte() != 0;
        code = in.readString();
        message = in.readString();
    }

    public boolean isSuccess() {
        return success;
    }

    public String toJson() {
        // Gson serializes by the runtime class, so a subclass's info field is included in the
        // output.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(code);
        dest.writeString(message);
    }
}
