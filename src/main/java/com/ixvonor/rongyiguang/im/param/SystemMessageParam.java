/*
 * Holds the paging parameters of a system message list request: a mall id sent as "mallid", a page
 * size and a current page. toJson turns them into JSON with Gson, and writeToParcel and the Parcel
 * constructor copy the three fields in the same order.
 */
package com.ixvonor.rongyiguang.im.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SystemMessageParam implements Parcelable {
    @SerializedName("mallid")
    public String mallId;
    /**
     * Defaults to 20 per page; currentPage starts at 0 unless set, and Gson always writes both
     * ints.
     */
    public int pageSize = 20;
    public int currentPage;

    public SystemMessageParam(){

    }

    /**
     * A null mallId is left out of the JSON, since Gson skips null fields by default.
     */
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
        dest.writeString(this.mallId);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.currentPage);
    }

    /**
     * Must read mallId, pageSize, currentPage in the order writeToParcel writes them.
     */
    SystemMessageParam(Parcel in) {
        this.mallId = in.readString();
        this.pageSize = in.readInt();
        this.currentPage = in.readInt();
    }

    public static final Parcelable.Creator<SystemMessageParam> CREATOR = new Parcelable.Creator<SystemMessageParam>() {
        @Override
        public SystemMessageParam createFromParcel(Parcel source) {
            return new SystemMessageParam(source);
        }

        @Override
        public SystemMessageParam[] newArray(int size) {
            return new SystemMessageParam[size];
        }
    };
}
