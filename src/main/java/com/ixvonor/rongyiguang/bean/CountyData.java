/*
 * Identifies a county by province, city and county ids plus its name. It can be sent through a
 * Parcel or rendered to JSON.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CountyData implements Parcelable {
    public String provinceId;
    public String cityId;
    public String countyId;
    public String countyName;

    public CountyData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four strings in a fixed order; the parcel constructor below reads them back in the same
     * order, and a null string stays null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.countyId);
        dest.writeString(this.countyName);
    }

    /**
     * Makes a new Gson on every call and serialises the four fields, leaving out the static
     * CREATOR.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static final Parcelable.Creator<CountyData> CREATOR = new CountyDataCreator();

    CountyData(Parcel in) {
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.countyId = in.readString();
        this.countyName = in.readString();
    }

}
