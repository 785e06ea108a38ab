/*
 * Holds one shop entry: names, address, rating, location, four feature flags, logo, notice and a
 * distance string. The Parcel methods write these in a fixed order, with the booleans as bytes.
 * compareTo sorts shops by their distance text: entries with a distance come before those without,
 * and "m" distances come before "km" distances. Within the same unit, the integer part decides the
 * order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixvonor.rongyiguang.utils.StringHelper;

public class StarShopDetail implements Parcelable, Comparable<StarShopDetail> {

    public String shopId;

    public String shopName;

    public String mallName;

    public String address;

    public int rating;

    /**
     * A float array. writeFloatArray stores its length, and createFloatArray restores it, keeping
     * a null array as null.
     */
    public float location[];

    public boolean isFav;
    public boolean isRebate;
    public boolean isActiviy;
    public boolean isCoupon;

    /**
     * Gson fills this field from the JSON key "logo".
     */
    @SerializedName("logo")
    public String shopPic;
    public String notice;
    /**
     * Free text holding a number plus a unit, for example "500m" or "2km". compareTo depends on
     * this shape.
     */
    public String distance;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.mallName);
        dest.writeString(this.address);
        dest.writeInt(this.rating);
        dest.writeFloatArray(this.location);
        // Each flag is one byte, 1 or 0. The constructor reads the four bytes back in the same
        // order and treats nonzero as true.
        dest.writeByte(isFav ? (byte) 1 : (byte) 0);
        dest.writeByte(isRebate ? (byte) 1 : (byte) 0);
        dest.writeByte(isActiviy ? (byte) 1 : (byte) 0);
        dest.writeByte(isCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopPic);
        dest.writeString(this.notice);
        dest.writeString(this.distance);
    }

    public StarShopDetail() {
    }

    protected StarShopDetail(Parcel in) {
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.mallName = in.readString();
        this.address = in.readString();
        this.rating = in.readInt();
        this.location = in.createFloatArray();
        this.isFav = in.readByte() != 0;
        this.isRebate = in.readByte() != 0;
        this.isActiviy = in.readByte() != 0;
        this.isCoupon = in.readByte() != 0;
        this.shopPic = in.readString();
        this.notice = in.readString();
        this.distance = in.readString();
    }

    public static final Parcelable.Creator<StarShopDetail> CREATOR = new Parcelable.Creator<StarShopDetail>() {
        @Override
        public StarShopDetail createFromParcel(Parcel source) {
            return new StarShopDetail(source);
        }

        @Override
        public StarShopDetail[] newArray(int size) {
            return new StarShopDetail[size];
        }
    };


    // Orders by distance unit first (m before km), then by the numeric part of the distance
    @Override
    public int compareTo(StarShopDetail another) {

        // A shop with a distance sorts before one without it, and two empty distances compare as
        // equal. After this block, both distances are known to be non-empty.
        if (StringHelper.isNotEmpty(distance)) {
            if (!StringHelper.isNotEmpty(another.distance)) {
                return -1;
            }
        } else {
            if (StringHelper.isNotEmpty(another.distance)) {
                return 1;
            } else {
                return 0;
            }
        }

        // The regex deletes every character except letters and '^', which leaves the unit: "2km"
        // becomes "km". A "km" entry compared with a non-"km" entry returns 1, so the kilometre
        // entry sorts after.
        if ("km".equals(distance.replaceAll("[^a-z^A-Z]", ""))) {
            if (!"km".equals(another.distance.replaceAll("[^a-z^A-Z]", ""))) {
                return 1;
            } else {
                if (StringHelper.isNotEmpty(distance) && StringHelper.isNotEmpty(another.distance)) {
                    // Both values are in km here. The numeric part from
                    // StringHelper.getNumericPart is parsed with Integer.valueOf, so "3km" against
                    // "12km" gives 3 < 12 and returns -1. If that part is not integer text,
                    // Integer.valueOf throws NumberFormatException.
                    if (Integer.valueOf(StringHelper.getNumericPart(distance)) < Integer.valueOf(StringHelper.getNumericPart(another.distance))) {
                        return -1;
                    } else if (Integer.valueOf(StringHelper.getNumericPart(distance)) > Integer.valueOf(StringHelper.getNumericPart(another.distance))) {
                        return 1;
                    }
                    return 0;
                }
            }
        } else {
            // This entry is not "km". If the other entry's unit is not "m", this one sorts first:
            // "500m" against "2km" returns -1. When both are "m", the numbers decide, for example
            // "800m" against "300m" returns 1.
            if (!"m".equals(another.distance.replaceAll("[^a-z^A-Z]", ""))) {
                return -1;
            } else {
                if (StringHelper.isNotEmpty(distance) && StringHelper.isNotEmpty(another.distance)) {
                    if (Integer.valueOf(StringHelper.getNumericPart(distance)) < Integer.valueOf(StringHelper.getNumericPart(another.distance))) {
                        return -1;
                    } else if (Integer.valueOf(StringHelper.getNumericPart(distance)) > Integer.valueOf(StringHelper.getNumericPart(another.distance))) {
                        return 1;
                    }
                    return 0;
                }
            }
        }
        return 0;
    }
}
