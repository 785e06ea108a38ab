/*
 * Holds a BrandList payload with the inherited success, code and message fields. It serializes to
 * JSON with a fresh Gson instance and can round-trip through a Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.BrandList;

public class BrandListModel extends InfoBaseModel implements Parcelable {

    public BrandList info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public BrandListModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: info, success byte, code, message.
     * Otherwise later fields shift and come back wrong.
     */
    BrandListModel(Parcel in) {
        this.info = in.readParcelable(BrandList.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }


    public static final Parcelable.Creator<BrandListModel> CREATOR = new BrandListModelCreator();
}
