/*
 * Holds one ChooseDeductibleCouponResult on top of the BaseMetaModel fields, and converts itself
 * to JSON with Gson or to an Android Parcel. The superclass writes and reads its own fields first
 * and result follows, so writeToParcel and the Parcel constructor must keep the same order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.ChooseDeductibleCouponResult;

public class ChooseDeductibleCouponModel extends BaseMetaModel {

    public ChooseDeductibleCouponResult result;

    public ChooseDeductibleCouponModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        // Gson serializes fields reflectively, so inherited fields appear in the JSON next to
        // result.
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, 0);
    }

    protected ChooseDeductibleCouponModel(Parcel in) {
        super(in);
        this.result = in.readParcelable(ChooseDeductibleCouponResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChooseDeductibleCouponModel> CREATOR = new ChooseDeductibleCouponModelCreator();
}
