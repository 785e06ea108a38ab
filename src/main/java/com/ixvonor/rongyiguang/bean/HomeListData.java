/*
 * Represents a titled, typed list of SpecialSale items that can be written as JSON with Gson or
 * sent through a Parcel. The Parcel constructor mirrors the write order of writeToParcel, and
 * HomeListDataCreator calls it via CREATOR.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class HomeListData implements Parcelable {
    public String title;
    public String listType;
    public ArrayList<SpecialSale> contentListDetailVOList;

    public HomeListData() {

    }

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
        dest.writeString(this.title);
        dest.writeString(this.listType);
        // The list is rebuilt with SpecialSale.CREATOR, so each element's own writeToParcel must
        // match that creator. A null list comes back as null.
        dest.writeTypedList(contentListDetailVOList);
    }

    protected HomeListData(Parcel in) {
        this.title = in.readString();
        this.listType = in.readString();
        this.contentListDetailVOList = in.createTypedArrayList(SpecialSale.CREATOR);
    }

    public static final Parcelable.Creator<HomeListData> CREATOR = new HomeListDataCreator();
}
