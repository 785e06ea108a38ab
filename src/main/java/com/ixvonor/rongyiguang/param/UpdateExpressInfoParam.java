/*
 * Carries four strings tied to a refund, namely the refund id, the bill id and the carrier's id
 * and name, as Gson JSON or as a Parcelable. writeToParcel and the package-private Parcel
 * constructor process the four strings in declaration order, and CREATOR uses that constructor
 * when unparcelling.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class UpdateExpressInfoParam implements Parcelable {
    public String refundId;
    public String expressBillId;
    public String expressId;
    public String expressName;

    public UpdateExpressInfoParam() {
    }

    public String toJson() {
        // Serialises all four fields by name; with default Gson settings, null fields are left out
        // of the output.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.refundId);
        dest.writeString(this.expressBillId);
        dest.writeString(this.expressId);
        dest.writeString(this.expressName);
    }

    /**
     * Any added field must be written and read at the same position here and in writeToParcel.
     */
    UpdateExpressInfoParam(Parcel in) {
        this.refundId = in.readString();
        this.expressBillId = in.readString();
        this.expressId = in.readString();
        this.expressName = in.readString();
    }

    public static Parcelable.Creator<UpdateExpressInfoParam> CREATOR = new Parcelable.Creator<UpdateExpressInfoParam>() {
        @Override
        public UpdateExpressInfoParam createFromParcel(Parcel source) {
            return new UpdateExpressInfoParam(source);
        }

        @Override
        public UpdateExpressInfoParam[] newArray(int size) {
            return new UpdateExpressInfoParam[size];
        }
    };
}
