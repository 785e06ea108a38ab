/*
 * Holds one click record made of seven strings: page, forum, position, content, click count, type
 * and channel. A record can be built from a few known fields, serialized to JSON, or moved through
 * an Android Parcel in a fixed seven-field order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ClickLog implements Parcelable {
    public String page;
    public String forum;
    public String position;
    public String content;
    public String clickNum;
    public String type;
    public String channel;

    /**
     * Fills every field except clickNum and channel, which stay null until they are assigned
     * directly.
     */
    public ClickLog(String page, String forum, String position, String content, String type) {
        this.page = page;
        this.forum = forum;
        this.position = position;
        this.content = content;
        this.type = type;
    }

    /**
     * Leaves position, type, clickNum and channel null. With Gson's defaults, those keys are left
     * out of toJson.
     */
    public ClickLog(String page, String forum, String content) {
        this.page = page;
        this.forum = forum;
        this.content = content;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public ClickLog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.page);
        dest.writeString(this.forum);
        dest.writeString(this.position);
        dest.writeString(this.content);
        dest.writeString(this.clickNum);
        dest.writeString(this.type);
        dest.writeString(this.channel);
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them, so any new field needs the
     * same position on both sides.
     */
    protected ClickLog(Parcel in) {
        this.page = in.readString();
        this.forum = in.readString();
        this.position = in.readString();
        this.content = in.readString();
        this.clickNum = in.readString();
        this.type = in.readString();
        this.channel = in.readString();
    }

    public static final Parcelable.Creator<ClickLog> CREATOR = new ClickLogCreator();
}
