/*
 * One shop entry of a brand, held as seven string fields that Gson fills from JSON, with toJson
 * for output and Parcelable support. writeToParcel and the package-private Parcel constructor must
 * keep the same order: id, logo, shopName, mallName, address, couponInfo, cooperationShopId.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class BrandShop implements Parcelable {

    public String id;
    public String logo;
    public String shopName;
    public String mallName;
    public String address;
    public String couponInfo;
    public String cooperationShopId;

    public BrandShop() {
        super();
    }

    /**
     * Builds a new Gson on each call. No field is annotated, so every key is the Java field name,
     * and null fields are left out, which is Gson's default.
     */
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
        dest.writeString(this.logo);
        dest.writeString(this.shopName);
        dest.writeString(this.mallName);
        dest.writeString(this.address);
        dest.writeString(this.couponInfo);
        dest.writeString(this.cooperationShopId);
    }

    /**
     * Package-private, so only CREATOR and other classes in this package can build an instance
     * from a Parcel.
     */
    BrandShop(Parcel in) {
        this.id = in.readString();
        this.logo = in.readString();
        this.shopName = in.readString();
        this.mallName = in.readString();
        this.address = in.readString();
        this.couponInfo = in.readString();
        this.cooperationShopId = in.readString();
    }

    public static final Creator<BrandShop> CREATOR = new Creator<BrandShop>() {
        public BrandShop createFromParcel(Parcel source) {
            return new BrandShop(source);
        }

        public BrandShop[] newArray(int size) {
            return new BrandShop[size];
        }
    };
}
