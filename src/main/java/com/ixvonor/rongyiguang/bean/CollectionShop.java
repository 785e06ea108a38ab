/*
 * Holds one shop entry that Gson fills from JSON and that travels between Android components as a
 * Parcelable. Several snake_case JSON keys are mapped onto camelCase fields, for example coord_x
 * and coord_y onto longitude and latitude. writeToParcel writes the fields in a fixed order and
 * the Parcel constructor reads them back in that same order; CREATOR calls the constructor. That
 * order differs from the declaration order, so a new field needs a matching write and read at the
 * same position.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CollectionShop implements Parcelable {
    public String id;
    public String name;
    public String address;
    public String tags;
    public String icon;
    public String type;
    @SerializedName("rank_avg")
    public String rankAvg;
    @SerializedName("is_attention")
    public boolean isAttention;
    /**
     * coord_x becomes longitude and coord_y becomes latitude; both are kept as float values, in
     * the parcel as well as in the field.
     */
    @SerializedName("coord_x")
    public float longitude;
    @SerializedName("coord_y")
    public float latitude;
    @SerializedName("is_hot")
    public boolean isHot;
    @SerializedName("has_card")
    public boolean isCard;
    @SerializedName("has_activity")
    public boolean isActivity;
    @SerializedName("has_coupon")
    public boolean isCoupon;
    @SerializedName("has_groupon")
    public boolean isGroupon;
    @SerializedName("business_district")
    public String businessDistrict;

    public CollectionShop() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.tags);
        dest.writeString(this.icon);
        dest.writeString(this.rankAvg);
        // Each boolean is written as the byte 1 or 0, and the constructor turns any non-zero byte
        // back into true. The five flags that follow use the same encoding, in the order isHot,
        // isCard, isActivity, isCoupon, isGroupon.
        dest.writeByte(this.isAttention ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.longitude);
        dest.writeFloat(this.latitude);
        dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isActivity ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGroupon ? (byte) 1 : (byte) 0);
        // type and businessDistrict are written after all the flags, not where they are declared;
        // the constructor reads them last as well.
        dest.writeString(this.type);
        dest.writeString(this.businessDistrict);
    }

    /**
     * Called by CREATOR, and it mirrors writeToParcel step by step: six strings, the attention
     * flag, longitude then latitude, five flags, then the two trailing strings.
     */
    CollectionShop(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.tags = in.readString();
        this.icon = in.readString();
        this.rankAvg = in.readString();
        this.isAttention = in.readByte() != 0;
        this.longitude = in.readFloat();
        this.latitude = in.readFloat();
        this.isHot = in.readByte() != 0;
        this.isCard = in.readByte() != 0;
        this.isActivity = in.readByte() != 0;
        this.isCoupon = in.readByte() != 0;
        this.isGroupon = in.readByte() != 0;
        this.type = in.readString();
        this.businessDistrict = in.readString();
    }

    public static final Parcelable.Creator<CollectionShop> CREATOR = new Parcelable.Creator<CollectionShop>() {
        @Override
        public CollectionShop createFromParcel(Parcel source) {
            return new CollectionShop(source);
        }

        @Override
        public CollectionShop[] newArray(int size) {
            return new CollectionShop[size];
        }
    };
}
