/*
 * Carries a named coupon group with an id, a count and a list of Coupon entries, and passes it
 * through a Parcel in the field order shown.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PushCoupon implements Parcelable {

    public String id;
    public String name;
    public int activityNum;
    /**
     * Starts as true for objects made with the no-argument constructor; the Parcel constructor
     * replaces it with the stored byte.
     */
    public boolean isShowMore = true;
    public ArrayList<Coupon> activity;

    public PushCoupon() {
    }

    PushCoupon(Parcel in) {
        id = in.readString();
        name = in.readString();
        activityNum = in.readInt();
        isShowMore = in.readByte() != 0;
        // The list goes through Java serialization, so every Coupon in it must be Serializable for
        // writeSerializable to succeed; a null list reads back as null.
        activity = (ArrayList<Coupon>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(activityNum);
        dest.writeByte((byte) (isShowMore ? 1 : 0));
        dest.writeSerializable(activity);
    }

    public static final Creator<PushCoupon> CREATOR = new PushCoupon$1();
}
