/*
 * Carries a coupon's shop, mall, price, sales and location data as an element of
 * DeductibleCoupon.couponList, and serializes to JSON with Gson or to a Parcel. writeToParcel and
 * the Parcel constructor handle eleven fields in one fixed order, and
 * DeductibleDetailCouponCreator calls that constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class DeductibleDetailCoupon implements Parcelable {

    public String couponId;
    public String title;
    public boolean ifLimit;
    public String shopName;
    public String mallName;
    public String currentPrice;
    public String originalPrice;
    public String sold;
    public String thumbnail;
    public float[] location;
    public String distance;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public DeductibleDetailCoupon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponId);
        dest.writeString(this.title);
        // ifLimit is stored as one byte, 1 or 0, and is read back as true for any non-zero value.
        dest.writeByte(ifLimit ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopName);
        dest.writeString(this.mallName);
        dest.writeString(this.currentPrice);
        dest.writeString(this.originalPrice);
        dest.writeString(this.sold);
        dest.writeString(this.thumbnail);
        // writeFloatArray stores the length first, or -1 for null, so createFloatArray returns
        // null for a null location and otherwise an array of the same length.
        dest.writeFloatArray(this.location);
        dest.writeString(this.distance);
    }

    protected DeductibleDetailCoupon(Parcel in) {
        this.couponId = in.readString();
        this.title = in.readString();
        this.ifLimit = in.readByte() != 0;
        this.shopName = in.readString();
        this.mallName = in.readString();
        this.currentPrice = in.readString();
        this.originalPrice = in.readString();
        this.sold = in.readString();
        this.thumbnail = in.readString();
        this.location = in.createFloatArray();
        this.distance = in.readString();
    }

    public static final Parcelable.Creator<DeductibleDetailCoupon> CREATOR = new DeductibleDetailCouponCreator();
}
