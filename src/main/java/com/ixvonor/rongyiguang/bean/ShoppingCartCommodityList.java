/*
 * Describes one item within a cart shop section. Prices, count and stock are held as strings that
 * default to "0", and the status defaults to "1". SerializedName maps the JSON keys
 * commodityOriginalPrice, commodityCurrentPrice and stock onto differently named fields, and
 * toJson writes the object back with Gson under those same keys. It parcels its fields in a fixed
 * order, and the spec list goes through writeList.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShoppingCartCommodityList implements Parcelable {
    // 规格数据
    public ArrayList<SpecColumnValues> specColumnValues;
    public String id;
    public String commodityId;
    public String commodityName;
    public String specId;
    public String commodityPic;
    /**
     * Gson fills this field from the JSON key commodityOriginalPrice. The no-arg constructor runs
     * the initializer, so the "0" default stays when that key is absent.
     */
    @SerializedName("commodityOriginalPrice")
    public String specOriginalPrice = "0";
    @SerializedName("commodityCurrentPrice")
    public String specCurrentPrice = "0";
    public String commodityCount   = "0";
    @SerializedName("stock")
    public String commodityStock   = "0";
    // 选中标志位
    public boolean                  isSelected;
    // 规格信息
    public String                 specInfo;
    // 运费
    public double                 commodityPostage;
    //"1" 上架 "0" 下架
    public String                 commodityStatus  = "1";

    public ShoppingCartCommodityList() {
        super();
    }

    /**
     * Reads the Parcel in the order writeToParcel writes it, starting with the spec list, so both
     * must change together.
     */
    ShoppingCartCommodityList(Parcel in) {
        // Using readArrayList with the SpecColumnValues class loader matches the writeList call
        // below, which stores each element's class name.
        this.specColumnValues = in.readArrayList(SpecColumnValues.class
                .getClassLoader());
        this.id = in.readString();
        this.commodityId = in.readString();
        this.commodityName = in.readString();
        this.specId = in.readString();
        this.commodityPic = in.readString();
        this.specOriginalPrice = in.readString();
        this.specCurrentPrice = in.readString();
        this.commodityCount = in.readString();
        this.commodityStock = in.readString();
        this.isSelected = in.readByte() != 0;
        this.specInfo = in.readString();
        this.commodityPostage = in.readDouble();
        this.commodityStatus=in.readString();
    }

    /**
     * Serializes every non-static, non-transient field, including the UI flag isSelected, under
     * its SerializedName key. For example, specCurrentPrice comes out as commodityCurrentPrice.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isShelves(){
        //1为上架
        return "0".equals(commodityStatus)?true:false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.specColumnValues);
        dest.writeString(this.id);
        dest.writeString(this.commodityId);
        dest.writeString(this.commodityName);
        dest.writeString(this.specId);
        dest.writeString(this.commodityPic);
        dest.writeString(this.specOriginalPrice);
        dest.writeString(this.specCurrentPrice);
        dest.writeString(this.commodityCount);
        dest.writeString(this.commodityStock);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.specInfo);
        dest.writeDouble(this.commodityPostage);
        // commodityStatus is written last and also read last in the constructor.
        dest.writeString(this.commodityStatus);
    }

    public static final Creator<ShoppingCartCommodityList> CREATOR = new Creator<ShoppingCartCommodityList>() {
        @Override
        public ShoppingCartCommodityList createFromParcel(Parcel source) {
            return new ShoppingCartCommodityList(source);
        }

        @Override
        public ShoppingCartCommodityList[] newArray(int size) {
            return new ShoppingCartCommodityList[size];
        }
    };
}
