/*
 * Describes one brand entry that Gson fills from snake_case JSON keys, including flags for hot,
 * card, coupon, groupon and activity, and that can be sent across Parcels. The SerializedName
 * annotations map those keys onto camelCase fields, while unannotated fields use their Java names
 * as keys. writeToParcel and the package-private Parcel constructor share one field order, and
 * MallAllBrandsCreator reaches that constructor through CREATOR.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MallAllBrands implements Parcelable {
    public String id;
    public String name;
    public String tags;
    public String icon;
    /**
     * Gson reads only the shop_nature key into this field, so a JSON key spelled shopNature would
     * be ignored.
     */
    @SerializedName("shop_nature")
    public String shopNature;

    @SerializedName("coord_x")
    public String coordX;
    @SerializedName("coord_y")
    public String coordY;
    @SerializedName("is_hot")
    public boolean isHot;
    @SerializedName("has_card")
    public boolean hasCard;
    @SerializedName("has_coupon")
    public boolean hasCoupon;
    @SerializedName("has_groupon")
    public boolean hasGroupon;
    @SerializedName("has_activity")
    public boolean hasActivity;

    /**
     * This field has no SerializedName, so Gson expects the capitalized key Distance.
     */
    public String Distance;

    public String getName() { return name; }
    public String getTags() { return tags; }
    public String getIcon() { return icon; }
    public String getShopNature() { return shopNature; }
    public boolean isHasCoupon() { return hasCoupon; }
    public String getDistance() { return Distance; }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.tags);
        dest.writeString(this.icon);
        dest.writeString(this.shopNature);
        dest.writeString(this.coordX);
        dest.writeString(this.coordY);
        // The five flags go out as single bytes in this order. The reader turns any non-zero byte
        // into true, so swapping two lines on only one side silently swaps the flags.
        dest.writeByte(isHot ? (byte) 1 : (byte) 0);
        dest.writeByte(hasCard ? (byte) 1 : (byte) 0);
        dest.writeByte(hasCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(hasGroupon ? (byte) 1 : (byte) 0);
        dest.writeByte(hasActivity ? (byte) 1 : (byte) 0);
        dest.writeString(this.Distance);
    }

    public MallAllBrands() {
    }

    MallAllBrands(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.tags = in.readString();
        this.icon = in.readString();
        this.shopNature = in.readString();
        this.coordX = in.readString();
        this.coordY = in.readString();
        this.isHot = in.readByte() != 0;
        this.hasCard = in.readByte() != 0;
        this.hasCoupon = in.readByte() != 0;
        this.hasGroupon = in.readByte() != 0;
        this.hasActivity = in.readByte() != 0;
        this.Distance = in.readString();
    }

    public static final Parcelable.Creator<MallAllBrands> CREATOR = new MallAllBrandsCreator();
}
