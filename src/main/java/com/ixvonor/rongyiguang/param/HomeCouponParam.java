/*
 * Holds a paging request with a forum code and a version, passed through a Parcel or rendered to
 * JSON by Gson. Because of the field defaults, a new object serializes currentPage 0, pageSize 10
 * and version "1" even when the caller sets nothing. Reading from a Parcel overwrites all four
 * fields in the order they were written.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class HomeCouponParam implements Parcelable {
    /**
     * 请求分类
     */
    public String forumCode;
    /**
     * 请求起始（要在NonegativeInteger范围内）
     */
    public int currentPage = 0;

    /**
     * 每页展示数（要在NonegativeInteger范围内）
     */
    public int pageSize = 10;

    /**
     * 版本
     */
    public String version = "1";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.forumCode);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeString(this.version);
    }

    public HomeCouponParam() {
    }

    HomeCouponParam(Parcel in) {
        this.forumCode = in.readString();
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<HomeCouponParam> CREATOR = new HomeCouponParamCreator();


    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


}
