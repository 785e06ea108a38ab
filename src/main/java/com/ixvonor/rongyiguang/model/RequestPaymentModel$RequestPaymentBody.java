/*
 * Payment request payload of ten nullable string fields. toJson serializes them with a new Gson
 * instance on each call, and writeToParcel flattens them into a Parcel in a fixed order. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them, and the
 * static CREATOR delegates to that constructor, so the two must always change together.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class RequestPaymentModel$RequestPaymentBody implements Parcelable {

    public String zhifubaoSign;
    public String orderNum;
    public String title;
    public String totlePrice;

    public String request_token;
    public String sHtmlText;

    public String timestamp;
    public String noncestr;
    public String prepayid;
    public String app_signature;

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
        // writeString records null as well as text, so any unset field reads back as null after a
        // round trip.
        dest.writeString(this.zhifubaoSign);
        dest.writeString(this.orderNum);
        dest.writeString(this.title);
        dest.writeString(this.totlePrice);
        dest.writeString(this.request_token);
        dest.writeString(this.sHtmlText);
        dest.writeString(this.timestamp);
        dest.writeString(this.noncestr);
        dest.writeString(this.prepayid);
        dest.writeString(this.app_signature);
    }

    public RequestPaymentModel$RequestPaymentBody() {
    }

    RequestPaymentModel$RequestPaymentBody(Parcel in) {
        // Each readString consumes the next value in sequence, so reordering or skipping one read
        // shifts every later field into the wrong slot.
        this.zhifubaoSign = in.readString();
        this.orderNum = in.readString();
        this.title = in.readString();
        this.totlePrice = in.readString();
        this.request_token = in.readString();
        this.sHtmlText = in.readString();
        this.timestamp = in.readString();
        this.noncestr = in.readString();
        this.prepayid = in.readString();
        this.app_signature = in.readString();
    }

    public static Parcelable.Creator<RequestPaymentModel$RequestPaymentBody> CREATOR = new RequestPaymentModel$RequestPaymentBodyCreator();
}
