/*
 * Adds list position, type and prices to the commodity fields of CommodityCount, so a cart add or
 * change can be passed between components as a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.CommodityCount;

/**
 * 加入修改购物车
 */
public class CommodityCountParam extends CommodityCount implements Parcelable {
    public int secondListIndex;
    public int type;
    public double currentPrice;
    public double originalPrice;

    public CommodityCountParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class's own four fields go first, then commodityId, specId and commodityCount from
        // CommodityCount. The Parcel constructor reads them back in exactly that order.
        dest.writeInt(this.secondListIndex);
        dest.writeInt(this.type);
        dest.writeDouble(this.currentPrice);
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.commodityId);
        dest.writeString(this.specId);
        dest.writeLong(this.commodityCount);
    }

    /**
     * Only the fields written above come back. Any other field of CommodityCount keeps its default
     * value.
     */
    CommodityCountParam(Parcel in) {
        this.secondListIndex = in.readInt();
        this.type = in.readInt();
        this.currentPrice = in.readDouble();
        this.originalPrice = in.readDouble();
        this.commodityId = in.readString();
        this.specId = in.readString();
        this.commodityCount = in.readLong();
    }

    public static final Parcelable.Creator<CommodityCountParam> CREATOR = new Parcelable.Creator<CommodityCountParam>() {
        @Override
        public CommodityCountParam createFromParcel(Parcel source) {
            return new CommodityCountParam(source);
        }

        @Override
        public CommodityCountParam[] newArray(int size) {
            return new CommodityCountParam[size];
        }
    };
}
