/*
 * One commodity specification choice (size, colour, count, spec id, prices, stock and attributes).
 * toJson serializes it, and it is carried between components as a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CommodityCategoryParam implements Parcelable {
    public String commodityId;//商品id
    public String size;//尺码
    public String color;//颜色
    public long count;

    public String commoditySpecId;// 商品规格id
    /**
     * Prices are Strings, so they pass through the JSON and the Parcel as text with no rounding.
     */
    public String specOriginalPrice;// 规格原价
    public String specCurrentPrice;// 规格现价
    public long specStock;// 规格库存
    public String specInfo;// 规格属性


    public String toJson() { return new Gson().toJson(this); }

    public CommodityCategoryParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine fields are written in declaration order, two of them longs. The Parcel constructor
        // reads the same sequence, and a new field must go in the same position in both methods.
        dest.writeString(this.commodityId);
        dest.writeString(this.size);
        dest.writeString(this.color);
        dest.writeLong(this.count);
        dest.writeString(this.commoditySpecId);
        dest.writeString(this.specOriginalPrice);
        dest.writeString(this.specCurrentPrice);
        dest.writeLong(this.specStock);
        dest.writeString(this.specInfo);
    }

    /**
     * Protected, so code outside the class hierarchy rebuilds instances through CREATOR.
     */
    protected CommodityCategoryParam(Parcel in) {
        this.commodityId = in.readString();
        this.size = in.readString();
        this.color = in.readString();
        this.count = in.readLong();
        this.commoditySpecId = in.readString();
        this.specOriginalPrice = in.readString();
        this.specCurrentPrice = in.readString();
        this.specStock = in.readLong();
        this.specInfo = in.readString();
    }

    public static final Parcelable.Creator<CommodityCategoryParam> CREATOR = new Parcelable.Creator<CommodityCategoryParam>() {
        @Override
        public CommodityCategoryParam createFromParcel(Parcel source) {
            return new CommodityCategoryParam(source);
        }

        @Override
        public CommodityCategoryParam[] newArray(int size) {
            return new CommodityCategoryParam[size];
        }
    };
}
