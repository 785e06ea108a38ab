/*
 * Carries a list of picture URLs with a current index, plus share-related text, between Android
 * components as a Parcelable, and can also render itself as JSON through Gson. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order. CREATOR is
 * the entry point the platform uses to rebuild an instance from a parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;

public class PictureDetail implements Parcelable {
    public ArrayList<String> pictureUrls;
    public int index;
    public String type;
    public String title;
    public String shareUrl;
    public String pictureUrl;
    public String id;
    public String description;
    public String address;

    public PictureDetail() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side only shifts every later value into the wrong field.
     */
    protected PictureDetail(Parcel in) {
        pictureUrls = in.createStringArrayList();
        index = in.readInt();
        type = in.readString();
        title = in.readString();
        shareUrl = in.readString();
        pictureUrl = in.readString();
        id = in.readString();
        description = in.readString();
        address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(pictureUrls);
        dest.writeInt(index);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(shareUrl);
        dest.writeString(pictureUrl);
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(address);
    }

    public static final Creator<PictureDetail> CREATOR = new Creator<PictureDetail>() {
        @Override
        public PictureDetail createFromParcel(Parcel source) {
            return new PictureDetail(source);
        }

        @Override
        public PictureDetail[] newArray(int size) {
            return new PictureDetail[size];
        }
    };

    /**
     * Serializes all public fields, including pictureUrls and index, with a new Gson instance on
     * each call; null fields are left out under Gson's default settings.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
