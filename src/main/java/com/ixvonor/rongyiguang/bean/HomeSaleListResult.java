/*
 * Holds a list of HomeListData sections. It serializes to JSON with Gson and passes through a
 * Parcel as a typed list that is rebuilt with HomeListData.CREATOR.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class HomeSaleListResult implements Parcelable {
    public ArrayList<HomeListData> data;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public HomeSaleListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The elements are written with HomeListData's own writeToParcel, so each section's nested
        // SpecialSale list travels with it.
        dest.writeTypedList(data);
    }

    protected HomeSaleListResult(Parcel in) {
        this.data = in.createTypedArrayList(HomeListData.CREATOR);
    }

    public static final Parcelable.Creator<HomeSaleListResult> CREATOR = new HomeSaleListResultCreator();
}
