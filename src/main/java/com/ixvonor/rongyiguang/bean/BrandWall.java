/*
 * Entry in a brand wall list, with sort letters, tags and a selection flag for the UI. Gson fills
 * it from JSON, toJson turns it back into JSON, and it can be sent in a Parcel. BrandResult
 * rebuilds a list of these through CREATOR. Eight values are written and read in one order, with
 * the boolean sent as a byte.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 品牌墙
 */
public class BrandWall implements Parcelable {
    public String id;
    public String sortLetters;
    public String name;
    public String description;
    public String logo;
    public String[] tag;
    public String cooperationBrandId;
    /**
     * The selection flag is carried in the Parcel and is also included in toJson output alongside
     * the server fields.
     */
    public boolean isChecked =false;

	public BrandWall() {
		super();
	}

    protected BrandWall(Parcel in) {
        this.id = in.readString();
        this.sortLetters = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.logo = in.readString();
        this.tag = in.createStringArray();
        this.cooperationBrandId = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.isChecked = in.readByte() != 0;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sortLetters);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.logo);
        // writeStringArray writes a null marker for a null array, so tag comes back as null rather
        // than empty.
        dest.writeStringArray(this.tag);
        dest.writeString(this.cooperationBrandId);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
    }

    public static final Creator<BrandWall> CREATOR = new Creator<BrandWall>() {
        @Override
        public BrandWall createFromParcel(Parcel source) {
            return new BrandWall(source);
        }

        @Override
        public BrandWall[] newArray(int size) {
            return new BrandWall[size];
        }
    };
}
