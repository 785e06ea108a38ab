/*
 * Pairs one DeductibleCoupon with BaseInfo paging data. It can be serialized to JSON with Gson or
 * to a Parcel whose fields DeductibleCouponDetailResultCreator restores.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class DeductibleCouponDetailResult implements Parcelable {

    public DeductibleCoupon data;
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
        // writeParcelable records each object's class name before its fields, so readParcelable
        // needs a loader for that class; the two calls must stay in this order.
        dest.writeParcelable(this.data, 0);
        dest.writeParcelable(this.page, 0);
    }

    public DeductibleCouponDetailResult() {
    }

    protected DeductibleCouponDetailResult(Parcel in) {
        this.data = in.readParcelable(DeductibleCoupon.class.getClassLoader());
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeductibleCouponDetailResult> CREATOR = new DeductibleCouponDetailResultCreator();
}
