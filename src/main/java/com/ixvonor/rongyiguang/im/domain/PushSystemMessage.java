/*
 * Carries the system-message-count reply: the info field plus success, code and message from
 * InfoBaseModel. writeToParcel writes info, success as a byte, code and message, and the Parcel
 * constructor reads them back in the same order. Both must change together.
 */
package com.ixvonor.rongyiguang.im.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.model.InfoBaseModel;

public class PushSystemMessage extends InfoBaseModel implements Parcelable {
    public int info;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.info);
        // A boolean is written as a byte: 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }
    public PushSystemMessage() {
    }

    PushSystemMessage(Parcel in) {
        this.info = in.readInt();
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<PushSystemMessage> CREATOR = new PushSystemMessageCreator();
}
