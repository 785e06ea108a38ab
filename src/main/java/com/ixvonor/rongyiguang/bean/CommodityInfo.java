/*
 * Holds a commodity id, its picture, a quantity and a unit price, and travels between Android
 * components as a Parcelable. The four fields are written and read in the same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityInfo implements Parcelable {
    public String commodityPic;
    public String commodityId;
    public long num;
    public double commodityUnitPrice;

    public CommodityInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityPic);
        dest.writeString(this.commodityId);
        // The quantity goes out as a long and the unit price as a double; the constructor reads
        // them in that same order, so the two types must stay in step on both sides.
        dest.writeLong(this.num);
        dest.writeDouble(this.commodityUnitPrice);
    }

    protected CommodityInfo(Parcel in) {
        this.commodityPic = in.readString();
        this.commodityId = in.readString();
        this.num = in.readLong();
        this.commodityUnitPrice = in.readDouble();
    }

    public static final Creator<CommodityInfo> CREATOR = new Creator<CommodityInfo>() {
        @Override
        public CommodityInfo createFromParcel(Parcel source) {
            return new CommodityInfo(source);
        }

        @Override
        public CommodityInfo[] newArray(int size) {
            return new CommodityInfo[size];
        }
    };
}
