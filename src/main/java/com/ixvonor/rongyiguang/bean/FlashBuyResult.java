/*
 * Holds a list of FlashBuyList entries plus BaseInfo paging data, serialized with Gson to JSON or
 * as a Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class FlashBuyResult implements Parcelable {

    public ArrayList<FlashBuyList> data;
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
        // The parcel layout is the typed list followed by the page object. The constructor reads
        // them back in that order, using FlashBuyList.CREATOR for the list.
        dest.writeTypedList(data);
        dest.writeParcelable(this.page, 0);
    }

    public FlashBuyResult() {
    }

    protected FlashBuyResult(Parcel in) {
        this.data = in.createTypedArrayList(FlashBuyList.CREATOR);
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<FlashBuyResult> CREATOR = new FlashBuyResultCreator();
}
