/*
 * Describes a recommended coupon: title, picture, province and city ids, publish begin and end, a
 * type with its value, and original and current prices. All of these are held as strings, so no
 * parsing or checking happens here. writeToParcel and the protected parcel constructor move the
 * ten strings in one order, and CouponRecommendCreator relies on that order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponRecommend implements Parcelable {
    public String title;
    public String couponPic;
    public String provId;
    public String cityId;
    public String publishBeginAt;
    public String publishEndAt;
    /**
     * type and typeVal stay plain strings, and nothing in this class converts or validates them.
     */
    public String type;
    public String typeVal;
    public String origPrice;
    public String currPrice;

    public CouponRecommend() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads these ten fields back in this exact sequence, so a change to
        // one method needs the same change in the other.
        dest.writeString(this.title);
        dest.writeString(this.couponPic);
        dest.writeString(this.provId);
        dest.writeString(this.cityId);
        dest.writeString(this.publishBeginAt);
        dest.writeString(this.publishEndAt);
        dest.writeString(this.type);
        dest.writeString(this.typeVal);
        dest.writeString(this.origPrice);
        dest.writeString(this.currPrice);
    }

    /**
     * Reads the ten strings in the order writeToParcel wrote them; any null that was written comes
     * back as null.
     */
    protected CouponRecommend(Parcel in) {
        this.title = in.readString();
        this.couponPic = in.readString();
        this.provId = in.readString();
        this.cityId = in.readString();
        this.publishBeginAt = in.readString();
        this.publishEndAt = in.readString();
        this.type = in.readString();
        this.typeVal = in.readString();
        this.origPrice = in.readString();
        this.currPrice = in.readString();
    }

    public static final Parcelable.Creator<CouponRecommend> CREATOR = new CouponRecommendCreator();
}
