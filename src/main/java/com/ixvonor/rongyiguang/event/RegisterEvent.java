/*
 * Holds an item number, a phone number and an SMS flag, and can be passed in a Parcel.
 * writeToParcel writes the three fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back.
 */
package com.ixvonor.rongyiguang.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验证码倒计时
 */
public class RegisterEvent implements Parcelable {
    public int item;
    public String phoneNum;
    public boolean isSms;

    public RegisterEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.item);
        dest.writeString(this.phoneNum);
        dest.writeByte(isSms ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow writeToParcel's order exactly; the flag comes back true for any non-zero
     * byte.
     */
    protected RegisterEvent(Parcel in) {
        this.item = in.readInt();
        this.phoneNum = in.readString();
        this.isSms = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RegisterEvent> CREATOR = new Parcelable.Creator<RegisterEvent>() {
        public RegisterEvent createFromParcel(Parcel source) {
            return new RegisterEvent(source);
        }

        public RegisterEvent[] newArray(int size) {
            return new RegisterEvent[size];
        }
    };
}
