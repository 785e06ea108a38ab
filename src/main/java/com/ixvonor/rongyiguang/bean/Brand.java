/*
 * Parcelable holder of two strings, id and icon, which are written and read in that order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Brand implements Parcelable {
    public String id;
    public String icon;

    public String getIcon() {
        return icon;
    }

    public Brand() {
    }

    protected Brand(Parcel in) {
        id = in.readString();
        icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(icon);
    }

    /**
     * Rebuilds a Brand through the parcel constructor; newArray gives an array of nulls of the
     * requested size.
     */
    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
