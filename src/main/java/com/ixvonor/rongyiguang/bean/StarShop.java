/*
 * Groups a titled set of StarShopDetail entries with province and city ids, publish begin and end
 * strings, and a shopIds string. The Parcel methods send the six strings first and the shop list
 * last, and read them back in the same sequence.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StarShop implements Parcelable {

    public String title;
    public String provId;
    public String cityId;
    public String publishBeginAt;
    public String publishEndAt;
    /**
     * shopIds is one string held separately from the shops list. Nothing in this class keeps the
     * two consistent.
     */
    public String shopIds;

    public ArrayList<StarShopDetail> shops;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.provId);
        dest.writeString(this.cityId);
        dest.writeString(this.publishBeginAt);
        dest.writeString(this.publishEndAt);
        dest.writeString(this.shopIds);
        // The typed list must stay last. The constructor rebuilds each entry with
        // StarShopDetail.CREATOR after reading the six strings.
        dest.writeTypedList(this.shops);
    }

    public StarShop() {
    }

    protected StarShop(Parcel in) {
        this.title = in.readString();
        this.provId = in.readString();
        this.cityId = in.readString();
        this.publishBeginAt = in.readString();
        this.publishEndAt = in.readString();
        this.shopIds = in.readString();
        this.shops = in.createTypedArrayList(StarShopDetail.CREATOR);
    }

    public static final Parcelable.Creator<StarShop> CREATOR = new Parcelable.Creator<StarShop>() {
        @Override
        public StarShop createFromParcel(Parcel source) {
            return new StarShop(source);
        }

        @Override
        public StarShop[] newArray(int size) {
            return new StarShop[size];
        }
    };
}
