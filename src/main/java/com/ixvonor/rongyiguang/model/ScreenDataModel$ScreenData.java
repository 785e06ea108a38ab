/*
 * Holds the disabled and continueTime ints and a picture list, and converts them both to JSON with
 * Gson and through a Parcel. The two ints go first and the picture list goes last, in the same
 * order on write and read. CREATOR hands parceling to ScreenDataModel$ScreenDataCreator, which
 * calls the protected Parcel constructor.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ScreenDataModel$ScreenData implements Parcelable {
    public int disabled;
    public int continueTime;
    public ArrayList<ScreenDataModel$ScreenDataPic> picList;

    /**
     * Static, taking the object to serialize. Gson writes disabled, continueTime and the whole
     * picList.
     */
    public static String toJson(ScreenDataModel$ScreenData object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Gson throws JsonSyntaxException on malformed input.
     */
    public static ScreenDataModel$ScreenData fromJson(String json) {
        Gson gson = new Gson();
        // Fields missing from the JSON keep their Java defaults: 0 for the ints and null for
        // picList.
        return gson.fromJson(json, ScreenDataModel$ScreenData.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ScreenDataModel$ScreenData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.disabled);
        dest.writeInt(this.continueTime);
        // writeTypedList stores a count, then each picture without its class name. Reading
        // therefore needs ScreenDataPic.CREATOR explicitly, and a null list reads back as null.
        dest.writeTypedList(this.picList);
    }

    /**
     * Reads the ints before the list, mirroring writeToParcel; swapping any step shifts all later
     * values.
     */
    protected ScreenDataModel$ScreenData(Parcel in) {
        this.disabled = in.readInt();
        this.continueTime = in.readInt();
        this.picList = in.createTypedArrayList(ScreenDataModel$ScreenDataPic.CREATOR);
    }

    public static final Parcelable.Creator<ScreenDataModel$ScreenData> CREATOR = new ScreenDataModel$ScreenDataCreator();
}
