/*
 * Carries a mall id, a message status and a message id as one parameter object. toJson turns it
 * into JSON with Gson, sending mallId under the key "mallid", and writeToParcel and the Parcel
 * constructor copy the three fields in the same order.
 */
package com.ixvonor.rongyiguang.im.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DeleteSystemMessageParam implements Parcelable {
    @SerializedName("mallid")
    public String mallId;
    /**
     * Stays -1 when no status is set; Gson still writes it, for example as "msgStatus":-1, because
     * primitive ints are always serialized.
     */
    public int msgStatus = -1;
    public String msgId;

    public DeleteSystemMessageParam(){

    }

    /**
     * Gson leaves null fields out by default, so an unset mallId or msgId is absent from the JSON
     * rather than null.
     */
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
        dest.writeString(this.mallId);
        dest.writeInt(this.msgStatus);
        dest.writeString(this.msgId);
    }

    /**
     * Reads mallId, msgStatus, msgId in the order writeToParcel writes them.
     */
    DeleteSystemMessageParam(Parcel in) {
        this.mallId = in.readString();
        this.msgStatus = in.readInt();
        this.msgId = in.readString();
    }

    public static final Parcelable.Creator<DeleteSystemMessageParam> CREATOR = new Parcelable.Creator<DeleteSystemMessageParam>() {
        @Override
        public DeleteSystemMessageParam createFromParcel(Parcel source) {
            return new DeleteSystemMessageParam(source);
        }

        @Override
        public DeleteSystemMessageParam[] newArray(int size) {
            return new DeleteSystemMessageParam[size];
        }
    };
}
