/*
 * Holds one coupon entry that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Gson matches fields by name, and SerializedName maps JSON keys such as grouponPrice
 * and grouponOriginal onto price and oldPrice. writeToParcel and the Parcel constructor copy the
 * fields by position only, and CREATOR uses that constructor to rebuild instances. The write order
 * and the read order must stay identical, because the parcel stream carries no field names.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CollectionCoupon implements Parcelable {
    public String name;
    /**
     * Filled from the JSON key activity_type; the annotation affects only Gson, while the parcel
     * relies on position.
     */
    @SerializedName("activity_type")
    public String type;
    @SerializedName("grouponOriginal")
    public String oldPrice;
    public String title;
    public String description;
    public String id;
    public String thumbnail;
    @SerializedName("grouponPrice")
    public String price;
    public float[] location;
    public String user_quota;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.oldPrice);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.price);
        // writeFloatArray writes the length first, or -1 for a null array, so createFloatArray
        // gives back either null or an array of the same length.
        dest.writeFloatArray(location);
        dest.writeString(this.user_quota);
    }

    public CollectionCoupon() {
    }

    /**
     * Reads id first, although name is declared first, because writeToParcel writes id first;
     * moving one read without the matching write shifts every later field.
     */
    protected CollectionCoupon(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.oldPrice = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.price = in.readString();
        this.location = in.createFloatArray();
        this.user_quota = in.readString();
    }

    public static final Parcelable.Creator<CollectionCoupon> CREATOR = new Parcelable.Creator<CollectionCoupon>() {
        @Override
        public CollectionCoupon createFromParcel(Parcel source) {
            return new CollectionCoupon(source);
        }

        @Override
        public CollectionCoupon[] newArray(int size) {
            return new CollectionCoupon[size];
        }
    };
}
