/*
 * Brand detail record that Gson fills from JSON. It also holds a selection flag for the UI
 * alongside the server fields, and it can be turned back into JSON or carried in a Parcel. The
 * Parcel constructor and writeToParcel exchange eleven values in one fixed order, with the boolean
 * sent as a single byte.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class BrandDetail implements Parcelable {
    public String brandId;
    public String logo;
    public String brandName;
    public long collectionCount;
    public String isCollection;
    public String brandDescription;
    public String[] pictureList;
    public String[] brandTag;
    public String cooperationBrandId;
    public String brandLogo;
    // 是否被选中
    public boolean isChecked =false;

	public BrandDetail() {
		super();
	}

    protected BrandDetail(Parcel in) {
        this.brandId = in.readString();
        this.logo = in.readString();
        this.brandName = in.readString();
        this.collectionCount = in.readLong();
        this.isCollection = in.readString();
        this.brandDescription = in.readString();
        // createStringArray returns null when a null array was written, so pictureList and
        // brandTag can be null after unparcelling just as they were before.
        this.pictureList = in.createStringArray();
        this.brandTag = in.createStringArray();
        this.cooperationBrandId = in.readString();
        this.brandLogo = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Returns true only when the isCollection string is exactly "0"; null, "1" or any other value
     * gives false. Calling equals on the "0" literal keeps a null field from throwing.
     */
    public boolean isCollection() {
        return "0".equals(isCollection);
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
        dest.writeString(this.brandId);
        dest.writeString(this.logo);
        dest.writeString(this.brandName);
        dest.writeLong(this.collectionCount);
        dest.writeString(this.isCollection);
        dest.writeString(this.brandDescription);
        dest.writeStringArray(this.pictureList);
        dest.writeStringArray(this.brandTag);
        dest.writeString(this.cooperationBrandId);
        dest.writeString(this.brandLogo);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
    }

    public static final Creator<BrandDetail> CREATOR = new Creator<BrandDetail>() {
        @Override
        public BrandDetail createFromParcel(Parcel source) {
            return new BrandDetail(source);
        }

        @Override
        public BrandDetail[] newArray(int size) {
            return new BrandDetail[size];
        }
    };
}
