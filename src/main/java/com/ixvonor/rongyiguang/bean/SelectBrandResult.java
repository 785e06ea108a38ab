/*
 * Carries one page of BrandDetail results plus a BaseInfo page record. The list is parcelled as a
 * typed list and read back with BrandDetail.CREATOR. The page uses writeParcelable, which also
 * stores its class name so readParcelable can find it.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectBrandResult implements Parcelable {

    public ArrayList<BrandDetail> data;
    public BaseInfo page;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeParcelable(this.page, 0);
    }

    public SelectBrandResult() {
    }

    protected SelectBrandResult(Parcel in) {
        data = in.createTypedArrayList(BrandDetail.CREATOR);
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Creator<SelectBrandResult> CREATOR = new SelectBrandResult$1();
}
