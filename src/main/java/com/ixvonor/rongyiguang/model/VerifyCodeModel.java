/*
 * Parcelable model pairing a VerifyCode meta object with an isExist flag. It does not extend any
 * base model. toJson serializes the model through Gson, and the Parcel methods write and read meta
 * and then the flag.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.VerifyCode;

public class VerifyCodeModel implements Parcelable {
    public VerifyCode meta;
    public boolean isExist;

    public String toJson() {
        // Gson serializes the meta and isExist fields reflectively, so renaming either field
        // changes the JSON keys produced.
        return new Gson().toJson(this);
    }

    public VerifyCodeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.meta, 0);
        // Writes the flag as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(isExist ? (byte) 1 : (byte) 0);
    }

    VerifyCodeModel(Parcel in) {
        this.meta = in.readParcelable(VerifyCode.class.getClassLoader());
        this.isExist = in.readByte() != 0;
    }

    public static final Creator<VerifyCodeModel> CREATOR = new Creator<VerifyCodeModel>() {
        public VerifyCodeModel createFromParcel(Parcel source) {
            return new VerifyCodeModel(source);
        }

        public VerifyCodeModel[] newArray(int size) {
            return new VerifyCodeModel[size];
        }
    };
}
