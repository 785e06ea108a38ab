/*
 * Status envelope whose info is a plain string. It converts to JSON with Gson and crosses a Parcel
 * in the order info, success byte, code, message.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class DefaultInfoModel extends InfoBaseModel implements Parcelable {

    public String info;

    @Override
    public String toJson(){
        return new Gson().toJson(this);
    }

    public DefaultInfoModel() {
    }

    DefaultInfoModel(Parcel in) {
        // info is read with readString, not readParcelable, because writeToParcel wrote it as a
        // string. A null string round-trips as null.
        this.info = in.readString();
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<DefaultInfoModel> CREATOR = new Creator<DefaultInfoModel>() {
        public DefaultInfoModel createFromParcel(Parcel source) {
            return new DefaultInfoModel(source);
        }

        public DefaultInfoModel[] newArray(int size) {
            return new DefaultInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.info);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(code);
        dest.writeString(message);
    }

}
