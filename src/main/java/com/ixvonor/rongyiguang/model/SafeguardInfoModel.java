/*
 * Response wrapper around one SafeguardInfoModel$SafeguardInfoData plus the inherited success
 * flag, code and message, rendered to JSON by Gson or written to a Parcel by hand.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class SafeguardInfoModel extends InfoBaseModel implements Parcelable {
    public SafeguardInfoModel$SafeguardInfoData info;

    public SafeguardInfoModel() {
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    SafeguardInfoModel(Parcel in) {
        // The reads follow the write order exactly: info, success byte, code, then message.
        this.info = in.readParcelable(SafeguardInfoModel$SafeguardInfoData.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static Parcelable.Creator<SafeguardInfoModel> CREATOR = new SafeguardInfoModelCreator();
}
