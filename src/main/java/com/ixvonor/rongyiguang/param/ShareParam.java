/*
 * Carries the content of a share action, as identifiers, text and URLs, either as JSON through
 * Gson or between components as a Parcelable. writeToParcel and the package-private Parcel
 * constructor handle the seven strings in declaration order, and CREATOR calls that constructor
 * when unparcelling.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ShareParam implements Parcelable{
    public String id;
    public String title;
    public String address;
    public String description;
    public String type;
    public String shareUrl;
    public String pictureUrl ;

    public String toJson() {
        // Gson serialises each public non-transient field under its own name; with default
        // settings, null fields are left out.
        return new Gson().toJson(this);
    }

    public ShareParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeString(this.type);
        dest.writeString(this.shareUrl);
        dest.writeString(this.pictureUrl);
    }

    /**
     * Package-private, so only CREATOR and same-package code rebuild instances; reads must follow
     * the write order exactly.
     */
    ShareParam(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.description = in.readString();
        this.type = in.readString();
        this.shareUrl = in.readString();
        this.pictureUrl = in.readString();
    }

    public static final Parcelable.Creator<ShareParam> CREATOR = new Parcelable.Creator<ShareParam>() {
        @Override
        public ShareParam createFromParcel(Parcel source) {
            return new ShareParam(source);
        }

        @Override
        public ShareParam[] newArray(int size) {
            return new ShareParam[size];
        }
    };
}
