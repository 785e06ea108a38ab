/*
 * Carries one shop id for a notice request. It is sent either as Gson JSON from toJson or through
 * a Parcel, where the single string is written and read back.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class NoticeParam implements Parcelable {

    public String shopId;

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
        dest.writeString(this.shopId);
    }

    public NoticeParam() {
    }

    NoticeParam(Parcel in) {
        this.shopId = in.readString();
    }

    public static final Creator<NoticeParam> CREATOR = new NoticeParamCreator();
}
