/*
 * Holds one coupon code for a rebate detail request. It is sent as Gson JSON from toJson or passed
 * through a Parcel as a single string.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class RebateDetailParam implements Parcelable {
    public String couponCode;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public RebateDetailParam() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null code is written as a null string and read back as null.
        dest.writeString(this.couponCode);
    }

    RebateDetailParam(Parcel in) {
        this.couponCode = in.readString();
    }

    public static Creator<RebateDetailParam> CREATOR = new RebateDetailParamCreator();
}
