/*
 * Describes one commodity entry and flattens it into a Parcel. The entry has an id, picture
 * strings, four price bounds, a further double, a name, a watching flag, a shop name and a
 * location array. The Parcel constructor reads the eleven fields in exactly the order
 * writeToParcel writes them. The five doubles sit next to each other with no tags, so reordering
 * one side would not fail; it would silently shift values between them.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityListBySPUModel$CommodityListBySPUData implements Parcelable {

    public String commodityId;
    public String[] commodityPicList;
    public double commodityOPriceMax;
    public double commodityOPriceMin;
    public double commodityCPriceMax;
    public double commodityCPriceMin;
    public double commodityOPOfLCP;
    public String commodityName;
    public boolean watching;
    public String shopName;
    public String[] location;

    public CommodityListBySPUModel$CommodityListBySPUData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityId);
        // writeStringArray stores the length before the strings, so a null array reads back as
        // null through createStringArray.
        dest.writeStringArray(this.commodityPicList);
        dest.writeDouble(this.commodityOPriceMax);
        dest.writeDouble(this.commodityOPriceMin);
        dest.writeDouble(this.commodityCPriceMax);
        dest.writeDouble(this.commodityCPriceMin);
        dest.writeDouble(this.commodityOPOfLCP);
        dest.writeString(this.commodityName);
        // The boolean goes in as a byte: true as 1, false as 0; the reader maps any non-zero byte
        // back to true.
        dest.writeByte(watching ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopName);
        dest.writeStringArray(this.location);
    }

    protected CommodityListBySPUModel$CommodityListBySPUData(Parcel in) {
        this.commodityId = in.readString();
        this.commodityPicList = in.createStringArray();
        this.commodityOPriceMax = in.readDouble();
        this.commodityOPriceMin = in.readDouble();
        this.commodityCPriceMax = in.readDouble();
        this.commodityCPriceMin = in.readDouble();
        this.commodityOPOfLCP = in.readDouble();
        this.commodityName = in.readString();
        this.watching = in.readByte() != 0;
        this.shopName = in.readString();
        this.location = in.createStringArray();
    }

    public static final Creator<CommodityListBySPUModel$CommodityListBySPUData> CREATOR = new CommodityListBySPUDataCreator();
}
