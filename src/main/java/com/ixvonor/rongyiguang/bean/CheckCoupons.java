/*
 * Records one coupon check: a time, the list of coupon codes, a user's name and id, and a shop's
 * name and id. The record passes through an Android Parcel, where writeToParcel and the protected
 * constructor handle the six fields in the same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CheckCoupons implements Parcelable {

    public String checkTime;

    /**
     * Sent with writeStringList, which writes a null list as length -1; createStringArrayList then
     * reads it back as null rather than as an empty list.
     */
    public ArrayList<String> couponCodes;

    public String checkUserName;

    public String checkUserId;

    public String checkShopName;

    public String cheeckShopId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkTime);
        dest.writeStringList(this.couponCodes);
        dest.writeString(this.checkUserName);
        dest.writeString(this.checkUserId);
        dest.writeString(this.checkShopName);
        dest.writeString(this.cheeckShopId);
    }

    public CheckCoupons() {
    }

    protected CheckCoupons(Parcel in) {
        this.checkTime = in.readString();
        this.couponCodes = in.createStringArrayList();
        this.checkUserName = in.readString();
        this.checkUserId = in.readString();
        this.checkShopName = in.readString();
        this.cheeckShopId = in.readString();
    }

    public static final Parcelable.Creator<CheckCoupons> CREATOR = new CheckCouponsCreator();
}
