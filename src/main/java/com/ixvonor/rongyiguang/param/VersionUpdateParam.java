/*
 * Carries the device type, app version number and app name for a version-update request, renamed
 * in JSON by SerializedName, and can also be parcelled. Parcelling uses its own order, version as
 * an int, then source, then device, and the Parcel constructor reads them back in that same order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class VersionUpdateParam implements Parcelable{
    public String toJson() {
        return new Gson().toJson(this);
    }
    /**
     * The Java field names differ from the JSON keys: Gson emits deviceType, appVersion and
     * appName.
     */
    @SerializedName("deviceType")
    public String device;
    @SerializedName("appVersion")
    public int version;
    @SerializedName("appName")
    public String source;
    @Override
    public int describeContents() {
        return 0;
    }

    public VersionUpdateParam() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first; the constructor's readInt must also come first, or both strings
        // would be read from the wrong offsets.
        dest.writeInt(this.version);
        dest.writeString(this.source);
        dest.writeString(this.device);
    }
    VersionUpdateParam(Parcel in) {
        this.version = in.readInt();
        this.source = in.readString();
        this.device = in.readString();
    }
    public static final Creator<VersionUpdateParam> CREATOR = new Creator<VersionUpdateParam>() {
        @Override
        public VersionUpdateParam createFromParcel(Parcel source) {
            return new VersionUpdateParam(source);
        }

        @Override
        public VersionUpdateParam[] newArray(int size) {
            return new VersionUpdateParam[size];
        }
    };
}
