/*
 * Wraps a ChooseDeductibleCouponData payload together with a BaseInfo page object, for JSON output
 * through Gson or transfer through an Android Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ChooseDeductibleCouponResult implements Parcelable {
    public ChooseDeductibleCouponData data;
    public BaseInfo page;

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
        // writeParcelable records each object's class name before its contents, so the reader can
        // find the matching CREATOR. A null field is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.data, 0);
        dest.writeParcelable(this.page, 0);
    }

    public ChooseDeductibleCouponResult() {
    }

    protected ChooseDeductibleCouponResult(Parcel in) {
        // Each class loader is used to look up the class named in the parcel, in the same order
        // the two objects were written.
        this.data = in.readParcelable(ChooseDeductibleCouponData.class.getClassLoader());
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChooseDeductibleCouponResult> CREATOR = new ChooseDeductibleCouponResultCreator();
}
