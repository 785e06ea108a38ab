/*
 * Pairs a BaseInfo page object with a list of MyActivityMalls and moves both through a Parcel,
 * page first and list second.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponMallResult implements Parcelable {
    public BaseInfo page;
    public ArrayList<MyActivityMalls> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.page, 0);
        // A typed list lets the reader rebuild entries with MyActivityMalls.CREATOR; the page is
        // restored with BaseInfo's class loader.
        dest.writeTypedList(this.data);
    }

    public CouponMallResult() {
    }

    protected CouponMallResult(Parcel in) {
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
        this.data = in.createTypedArrayList(MyActivityMalls.CREATOR);
    }

    public static final Parcelable.Creator<CouponMallResult> CREATOR = new CouponMallResultCreator();
}
