/*
 * Wraps an AddressList payload together with the inherited success, code and message fields. The
 * whole object can be written as JSON through a new Gson instance, or passed between Android
 * components in a Parcel.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.AddressList;

/**
 *     地址信息的实体
 */
public class AddressModel extends InfoBaseModel implements Parcelable {

    public AddressList info;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes info, then success as a single byte, then code and message; the Parcel constructor
     * must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public AddressModel() {
    }

    AddressModel(Parcel in) {
        this.info = in.readParcelable(AddressList.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<AddressModel> CREATOR = new AddressModelCreator();
}
