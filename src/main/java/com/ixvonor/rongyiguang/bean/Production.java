/*
 * Describes a product with its name, description, icon, owning shop id and a list of photo URLs,
 * and moves between Android components as a Parcelable. The Parcel constructor mirrors
 * writeToParcel field by field, so both must change together. Photos travel inside the parcel as
 * Serializable objects through writeList and readArrayList.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Production implements Parcelable {
    public String name;
    public String description;
    public ArrayList<Photo> photos;
    public String id;
    public String icon;
    public String shopId;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getShopId() {
        return shopId;
    }

    public Production() {
    }

    protected Production(Parcel in) {
        name = in.readString();
        description = in.readString();
        // The Photo class loader lets the parcel resolve the Serializable Photo entries that
        // writeList stored; the untyped ArrayList it returns is assigned to the Photo list.
        photos = in.readArrayList(Photo.class.getClassLoader());
        id = in.readString();
        icon = in.readString();
        shopId = in.readString();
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
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(shopId);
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

    /**
     * Serializable rather than Parcelable, so writeList stores each entry as a serialized object
     * and readArrayList restores it.
     */
    public static class Photo implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
