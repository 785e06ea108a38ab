/*
 * Holds a list of DeductibleCoupon entries plus BaseInfo paging data, and converts to JSON with
 * Gson or to a Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class DeductibleCouponResult implements Parcelable {

    public ArrayList<DeductibleCoupon> data;
    public BaseInfo page;

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the page object second. The Parcel constructor reads them in
        // that order, using DeductibleCoupon.CREATOR for the list.
        dest.writeTypedList(data);
        dest.writeParcelable(this.page, 0);
    }

    public DeductibleCouponResult() {
    }

    protected DeductibleCouponResult(Parcel in) {
        this.data = in.createTypedArrayList(DeductibleCoupon.CREATOR);
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeductibleCouponResult> CREATOR = new DeductibleCouponResultCreator();
}
