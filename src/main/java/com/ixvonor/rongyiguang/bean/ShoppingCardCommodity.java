/*
 * Models one item line in a shopping cart: price, quantity, stock, postage, chosen spec values and
 * a selection flag. Three helpers read the integer codes for shelf status and delivery method. It
 * is Parcelable and writes and reads its fields in one fixed order. The spec values are nested
 * Parcelables written as a typed list, so SpecColumnValues.CREATOR is needed to read them back.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShoppingCardCommodity extends BaseBean implements Parcelable {
    public String                   shopCartId;
    public String                   commodityId;
    public String                   commodityName;
    public String                   specId;
    //规格数据
    public ArrayList<SpecColumnValues> specColumnValues;
    //原价
    public double                   commodityOriginalPrice;
    //现价
    public double                   commodityCurrentPrice;
    //购买数量
    public int                      commodityCount;
    //图片
    public String                   commodityPic;
    //库存
    public int                      commodityStock;
    //运费
    public double                   commodityPostage;
    //商品状态 1是上架
    public int                      commodityAppStatus;
    //提货方式 1.只支持自提 2.只支持配送
    public int                      supportWay;
    //是否选中
    public boolean                  isCheck;

    /**
     * 是否允许购买
     */
    public boolean isActiveCommodity() {
        // True only when commodityAppStatus is exactly 1. Any other code, including the 0 of an
        // unset field, counts as not buyable.
        return 1 == commodityAppStatus ? true : false;
    }

    /**
     * 只支持快递配送
     *
     * @return true 是 false 否
     */
    public boolean isOnlySupportExpressWay() {
        // supportWay 2 means delivery only and 1 means pickup only. Any other value, such as 0,
        // makes both this method and isOnlySupportSelfWay return false.
        return 2 == supportWay ? true : false;
    }

    /**
     * 只支持到店自提
     * @return true 是 false 否
     */
    public boolean isOnlySupportSelfWay() {
        // Counterpart of isOnlySupportExpressWay; it checks for code 1.
        return 1 == supportWay ? true : false;
    }


    public ShoppingCardCommodity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopCartId);
        dest.writeString(this.commodityId);
        dest.writeString(this.commodityName);
        dest.writeString(this.specId);
        // writeTypedList writes each element without its class name, so the reader must supply the
        // element CREATOR, as createTypedArrayList below does.
        dest.writeTypedList(this.specColumnValues);
        dest.writeDouble(this.commodityOriginalPrice);
        dest.writeDouble(this.commodityCurrentPrice);
        dest.writeInt(this.commodityCount);
        dest.writeString(this.commodityPic);
        dest.writeInt(this.commodityStock);
        dest.writeDouble(this.commodityPostage);
        dest.writeInt(this.commodityAppStatus);
        dest.writeInt(this.supportWay);
        // The selection flag is also parceled, as one byte after the int codes.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in exactly the order writeToParcel writes. For example, the three doubles and two
     * ints around commodityPic must keep their positions.
     */
    protected ShoppingCardCommodity(Parcel in) {
        this.shopCartId = in.readString();
        this.commodityId = in.readString();
        this.commodityName = in.readString();
        this.specId = in.readString();
        this.specColumnValues = in.createTypedArrayList(SpecColumnValues.CREATOR);
        this.commodityOriginalPrice = in.readDouble();
        this.commodityCurrentPrice = in.readDouble();
        this.commodityCount = in.readInt();
        this.commodityPic = in.readString();
        this.commodityStock = in.readInt();
        this.commodityPostage = in.readDouble();
        this.commodityAppStatus = in.readInt();
        this.supportWay = in.readInt();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<ShoppingCardCommodity> CREATOR = new Creator<ShoppingCardCommodity>() {
        @Override
        public ShoppingCardCommodity createFromParcel(Parcel source) {
            return new ShoppingCardCommodity(source);
        }

        @Override
        public ShoppingCardCommodity[] newArray(int size) {
            return new ShoppingCardCommodity[size];
        }
    };
}
