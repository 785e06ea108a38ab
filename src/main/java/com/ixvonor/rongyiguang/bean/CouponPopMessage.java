/*
 * Holds a type string and shop details: id, name, logo and a collection marker. Instances are
 * built either by parsing JSON with Gson or from a Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CouponPopMessage implements Parcelable {

    public String type;
    public String shopId;
    public String shopName;
    public String shopLogo;
    public String isCollection;

    /**
     * Parses value with a new Gson, and JSON keys that match field names fill those fields. A null
     * string gives null, and malformed JSON throws Gson's JsonSyntaxException.
     */
    public static CouponPopMessage toCouponPopMessage(String value) {
        Gson gson = new Gson();
        return gson.fromJson(value, CouponPopMessage.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CouponPopMessage() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is declared first but written last. The parcel constructor also reads it last, so
        // both sides must keep this order.
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopLogo);
        dest.writeString(this.isCollection);
        dest.writeString(this.type);
    }

    CouponPopMessage(Parcel in) {
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.shopLogo = in.readString();
        this.isCollection = in.readString();
        this.type = in.readString();
    }

    public static Parcelable.Creator<CouponPopMessage> CREATOR = new CouponPopMessageCreator();
}
