/*
 * Wraps a list of CouponType entries and can turn itself into JSON with Gson or into an Android
 * Parcel. CouponTypeResultCreator rebuilds it through the protected Parcel constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CouponTypeResult implements Parcelable {

    public ArrayList<CouponType> data;

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count first, or -1 for a null list, so
        // createTypedArrayList gives back null or the same number of entries.
        dest.writeTypedList(data);
    }

    public CouponTypeResult() {
    }

    protected CouponTypeResult(Parcel in) {
        this.data = in.createTypedArrayList(CouponType.CREATOR);
    }

    public static final Parcelable.Creator<CouponTypeResult> CREATOR = new CouponTypeResultCreator();
}
