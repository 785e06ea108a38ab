/*
 * Response wrapper that carries one ShoppingGuideInfo with the inherited success, code and message
 * fields, turned into JSON by Gson or into a Parcel by hand.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.ShoppingGuideInfo;

public class SetPrivateGuideModel extends InfoBaseModel implements Parcelable {
    public ShoppingGuideInfo info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor mirrors the order info, success byte, code, message exactly; a
        // null info comes back as null.
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public SetPrivateGuideModel() {
    }

    SetPrivateGuideModel(Parcel in) {
        this.info = in.readParcelable(ShoppingGuideInfo.class.getClassLoader());
        // Any nonzero byte counts as true.
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<SetPrivateGuideModel> CREATOR = new SetPrivateGuideModelCreator();
}
