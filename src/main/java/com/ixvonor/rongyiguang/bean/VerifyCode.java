/*
 * Parcelable result of a verification-code request: a message, an int status and a session id
 * string, passed between components.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyCode implements Parcelable {
    public String msg;
    public int status;
    public String jsessionid;

    public VerifyCode() {
    }

    /**
     * The order here, string, int, string, must match writeToParcel exactly, or status would be
     * read from the bytes of a string.
     */
    protected VerifyCode(Parcel in) {
        msg = in.readString();
        status = in.readInt();
        jsessionid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeInt(status);
        dest.writeString(jsessionid);
    }

    public static final Creator<VerifyCode> CREATOR = new Creator<VerifyCode>() {
        @Override
        public VerifyCode createFromParcel(Parcel source) {
            return new VerifyCode(source);
        }

        @Override
        public VerifyCode[] newArray(int size) {
            return new VerifyCode[size];
        }
    };
}
