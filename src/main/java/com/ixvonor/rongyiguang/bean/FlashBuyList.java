/*
 * Holds one flash-buy entry of five strings (banner picture, id, activity URL, name and content
 * id) that FlashBuyResult carries in its list. It converts to JSON with Gson or to a Parcel,
 * writing and reading the five strings in the same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class FlashBuyList implements Parcelable {

    public String bannerPic;
    public String id;
    public String activityUrl;
    public String name;
    public String contentId;

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; writeString and readString carry a null through
        // unchanged.
        dest.writeString(this.bannerPic);
        dest.writeString(this.id);
        dest.writeString(this.activityUrl);
        dest.writeString(this.name);
        dest.writeString(this.contentId);
    }

    public FlashBuyList() {
    }

    protected FlashBuyList(Parcel in) {
        this.bannerPic = in.readString();
        this.id = in.readString();
        this.activityUrl = in.readString();
        this.name = in.readString();
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<FlashBuyList> CREATOR = new FlashBuyListCreator();
}
