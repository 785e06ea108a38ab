/*
 * Carries one CommodityCount plus the inherited success, code and message fields, and moves them
 * through an Android Parcel. The Parcel constructor, reached through
 * ChangeCommodityCountModelCreator, must read info, success, code and message in the same order
 * writeToParcel writes them.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.CommodityCount;

public class ChangeCommodityCountModel extends InfoBaseModel implements Parcelable {

    public CommodityCount info;


    public ChangeCommodityCountModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    ChangeCommodityCountModel(Parcel in) {
        this.info = in.readParcelable(CommodityCount.class.getClassLoader());
        // Any non-zero byte reads back as true, so 1 restores true and 0 restores false.
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<ChangeCommodityCountModel> CREATOR = new ChangeCommodityCountModelCreator();
}
