/*
 * Wraps one CommodityCouponModel$CommodityCouponData with the inherited success, code and message,
 * and converts it to JSON through Gson or to a Parcel. The Parcel constructor, called by
 * CommodityCouponModelCreator, reads info, success, code and message in the order writeToParcel
 * writes them.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CommodityCouponModel extends InfoBaseModel implements Parcelable {

    public CommodityCouponModel$CommodityCouponData info;

    @Override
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
        dest.writeParcelable(this.info, 0);
        // success travels as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public CommodityCouponModel() {
    }

    CommodityCouponModel(Parcel in) {
        this.info = in.readParcelable(CommodityCouponModel$CommodityCouponData.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static Creator<CommodityCouponModel> CREATOR = new CommodityCouponModelCreator();
}
