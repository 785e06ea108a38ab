/*
 * Request for the commodities that share one SPU, given a commodity id and a system number. toJson
 * serializes it, and it is carried between components as a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 获取相同spu的商品列表
 */
public class CommodityListBySPUParam implements Parcelable {

    public String commodityId;// 商品id
    public String systemNumber;// 商品编号

    /**
     * Gson leaves out CREATOR because it is static.
     */
    public String toJson(){ return new Gson().toJson(this);}

    public CommodityListBySPUParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // commodityId is written before systemNumber, and the protected constructor reads them in
        // the same order.
        dest.writeString(this.commodityId);
        dest.writeString(this.systemNumber);
    }

    /**
     * Protected, so code outside the class hierarchy rebuilds instances through CREATOR.
     */
    protected CommodityListBySPUParam(Parcel in) {
        this.commodityId = in.readString();
        this.systemNumber = in.readString();
    }

    public static final Parcelable.Creator<CommodityListBySPUParam> CREATOR = new Parcelable.Creator<CommodityListBySPUParam>() {
        @Override
        public CommodityListBySPUParam createFromParcel(Parcel source) {
            return new CommodityListBySPUParam(source);
        }

        @Override
        public CommodityListBySPUParam[] newArray(int size) {
            return new CommodityListBySPUParam[size];
        }
    };
}
