/*
 * Wraps one ClearanceCommodityDetailModel$ClearanceCommodityDetailData with the inherited success,
 * code and message fields, and converts the whole to JSON through Gson or to a Parcel.
 * writeToParcel and the Parcel constructor share the order info, success, code, message.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ClearanceCommodityDetailModel extends InfoBaseModel implements Parcelable {

    public ClearanceCommodityDetailModel$ClearanceCommodityDetailData info;

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public ClearanceCommodityDetailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        // success is written as one byte, 1 for true and 0 for false.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    ClearanceCommodityDetailModel(Parcel in) {
        // writeParcelable stored the class name before the data, so readParcelable needs the
        // nested class's loader to find its CREATOR.
        this.info = in.readParcelable(ClearanceCommodityDetailModel$ClearanceCommodityDetailData.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static Parcelable.Creator<ClearanceCommodityDetailModel> CREATOR = new ClearanceCommodityDetailModelCreator();
}
