/*
 * Paging metadata held as four ints that can be turned into JSON or sent in a Parcel; BrandResult
 * embeds it as its page field. writeToParcel and the Parcel constructor move the four ints in the
 * same order: totalPage, pageSize, currentPage, totalCount.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class BaseInfo implements Parcelable {

    public int totalPage;
    public int pageSize;
    public int currentPage;
    public int totalCount;

    /**
     * Builds a new Gson on each call. It outputs the four ints and leaves out the static CREATOR,
     * because Gson ignores static fields.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public BaseInfo() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.totalCount);
    }

    protected BaseInfo(Parcel in) {
        this.totalPage = in.readInt();
        this.pageSize = in.readInt();
        this.currentPage = in.readInt();
        this.totalCount = in.readInt();
    }

    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel source) {
            return new BaseInfo(source);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };
}
