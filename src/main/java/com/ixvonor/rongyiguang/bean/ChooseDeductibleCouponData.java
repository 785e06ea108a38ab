/*
 * Holds two DeductibleCoupon lists, one available and one unavailable. Both lists can be
 * serialized to JSON with Gson or passed through an Android Parcel as typed lists.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ChooseDeductibleCouponData implements Parcelable {
    public ArrayList<DeductibleCoupon> available;
    public ArrayList<DeductibleCoupon> unAvailable;

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists store no class name per element, so reading relies on
        // DeductibleCoupon.CREATOR. A null list is written as length -1 and returns as null.
        dest.writeTypedList(this.available);
        dest.writeTypedList(this.unAvailable);
    }

    public ChooseDeductibleCouponData() {
    }

    protected ChooseDeductibleCouponData(Parcel in) {
        // available must be read before unAvailable to match the write order.
        this.available = in.createTypedArrayList(DeductibleCoupon.CREATOR);
        this.unAvailable = in.createTypedArrayList(DeductibleCoupon.CREATOR);
    }

    public static final Parcelable.Creator<ChooseDeductibleCouponData> CREATOR = new ChooseDeductibleCouponDataCreator();
}
