/*
 * Describes the result of an update check: whether an update exists, whether it is forced, a
 * download address, instruction text and two further boolean switches. toJson serialises it with
 * Gson. The Parcel methods carry the four booleans as bytes and the two strings in a fixed
 * interleaved order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class VersionInfo implements Parcelable {

    public boolean ifUpdate;
    /**
     * Gson reads the JSON key "appAddres", spelled exactly like that, into appAddress, and toJson
     * writes it back under the same key.
     */
    @SerializedName("appAddres")
    public String appAddress;
    public String instruction;
    public boolean ifForceUpdate;
    public boolean alisdk;
    public boolean aliweb;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public VersionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is byte, string, string, byte, byte, byte. The constructor reads in the same
        // order and treats any nonzero byte as true.
        dest.writeByte(ifUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.appAddress);
        dest.writeString(this.instruction);
        dest.writeByte(ifForceUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(alisdk ? (byte) 1 : (byte) 0);
        dest.writeByte(aliweb ? (byte) 1 : (byte) 0);
    }

    protected VersionInfo(Parcel in) {
        this.ifUpdate = in.readByte() != 0;
        this.appAddress = in.readString();
        this.instruction = in.readString();
        this.ifForceUpdate = in.readByte() != 0;
        this.alisdk = in.readByte() != 0;
        this.aliweb = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
