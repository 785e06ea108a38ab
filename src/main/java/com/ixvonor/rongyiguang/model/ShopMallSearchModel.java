/*
 * Search response that wraps one ShopMallModel in info alongside the inherited success, code and
 * message, and moves between components as a Parcelable.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopMallSearchModel extends InfoBaseModel implements Parcelable {
    public ShopMallModel info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        // success becomes one byte, 1 or 0, and the constructor reads any nonzero byte back as
        // true; code and message follow in that order.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public ShopMallSearchModel() {
    }

    ShopMallSearchModel(Parcel in) {
        this.info = in.readParcelable(ShopMallModel.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ShopMallSearchModel> CREATOR = new ShopMallSearchModelCreator();
}
