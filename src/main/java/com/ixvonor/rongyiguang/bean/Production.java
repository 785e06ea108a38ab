package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Production implements Parcelable {
    public String name;
    public String description;
    public ArrayList<Photo> photos;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public Production() {
    }

    protected Production(Parcel in) {
        name = in.readString();
        description = in.readString();
        photos = in.readArrayList(Photo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeList(photos);
    }

    public static final Creator<Production> CREATOR = new Creator<Production>() {
        @Override
        public Production createFromParcel(Parcel source) {
            return new Production(source);
        }

        @Override
        public Production[] newArray(int size) {
            return new Production[size];
        }
    };

    public static class Photo implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
