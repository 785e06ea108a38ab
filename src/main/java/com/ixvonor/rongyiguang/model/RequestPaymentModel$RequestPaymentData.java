/*
 * Wraps a payment body with an integer type and a long timestamp, exposed as JSON through Gson or
 * as a Parcelable rebuilt by the static CREATOR.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class RequestPaymentModel$RequestPaymentData implements Parcelable {
    public int type;
    public RequestPaymentModel$RequestPaymentBody body;
    public long timestamp;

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
        // The write order is type, timestamp, then body, which differs from the order the fields
        // are declared in; the Parcel constructor mirrors this sequence and must keep doing so.
        dest.writeInt(this.type);
        dest.writeLong(this.timestamp);
        dest.writeParcelable(this.body, 0);
    }

    public RequestPaymentModel$RequestPaymentData() {
    }

    RequestPaymentModel$RequestPaymentData(Parcel in) {
        this.type = in.readInt();
        this.timestamp = in.readLong();
        // A null body is written as a null Parcelable marker, and readParcelable returns null for
        // it.
        this.body = in.readParcelable(RequestPaymentModel$RequestPaymentBody.class.getClassLoader());
    }

    public static Parcelable.Creator<RequestPaymentModel$RequestPaymentData> CREATOR = new RequestPaymentModel$RequestPaymentDataCreator();
}
