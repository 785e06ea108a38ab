/*
 * Holds one refundable activity entry: ids, title, thumbnail, status, unit price and coupon
 * settings. It is parcelled as an element of RefundActivityList's typed list, so writeToParcel and
 * the Parcel constructor must stay in step. There are nine values: strings, except for an int
 * status and a double unit_price.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundActivityList$RefundList implements Parcelable {
    public String activitiesId;
    public String title;
    public String thumbnail;
    public String activityCode;
    public int status;
    public double unit_price;
    public String couponChannel;
    public String couponShowType;
    public String codeRule;
    public RefundActivityList$RefundList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activitiesId);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeString(this.activityCode);
        dest.writeInt(this.status);
        // writeDouble stores the full 64-bit value, so a price such as 19.99 reads back bit for
        // bit the same.
        dest.writeDouble(this.unit_price);
        dest.writeString(this.couponChannel);
        dest.writeString(this.couponShowType);
        dest.writeString(this.codeRule);
    }

    protected RefundActivityList$RefundList(Parcel in) {
        this.activitiesId = in.readString();
        this.title = in.readString();
        this.thumbnail = in.readString();
        this.activityCode = in.readString();
        // status is carried as a plain int, and this code assigns no meaning to its values.
        this.status = in.readInt();
        this.unit_price = in.readDouble();
        this.couponChannel = in.readString();
        this.couponShowType = in.readString();
        this.codeRule = in.readString();
    }

    public static final Creator<RefundActivityList$RefundList> CREATOR = new RefundActivityList$RefundList$1();
}
