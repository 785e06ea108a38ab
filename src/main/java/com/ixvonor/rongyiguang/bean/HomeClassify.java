/*
 * Holds a category's id, name and icon as strings. It converts to and from JSON with Gson and
 * travels through a Parcel. The Parcel constructor reads the three strings in the order
 * writeToParcel writes them, and HomeClassifyCreator, exposed as CREATOR, calls that constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.HashMap;

public class HomeClassify implements Parcelable {
    public String catId;
    public String catName;
    public String catIcon;

    public String getCatName() { return catName; }
    public String getCatIcon() { return catIcon; }

    /**
     * No field carries a SerializedName, so the JSON keys are the Java field names: catId, catName
     * and catIcon.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Gson ignores JSON keys that have no matching field, and any field whose key is missing stays
     * null.
     */
    public static HomeClassify fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, HomeClassify.class);
    }

    private static final HashMap<String, HomeClassify> CACHE = new HashMap<String, HomeClassify>();

    private static void addToCache(HomeClassify classify) {
        CACHE.put(classify.catId, classify);
    }

    private static HomeClassify getFromCache(String id) {
        return CACHE.get(id);
    }

    public HomeClassify() {
    }

    HomeClassify(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
        this.catIcon = in.readString();
    }

    public static final Creator<HomeClassify> CREATOR = new HomeClassifyCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catId);
        dest.writeString(this.catName);
        dest.writeString(this.catIcon);
    }
}
