/*
 * Bundles a shop's display details, a guide's id, nickname and contact fields, payment, delivery
 * and refund options, and a shopIM string array. toJson renders the whole object with Gson.
 * writeToParcel and the package-private parcel constructor copy every field through a Parcel in
 * one shared order, so the creator can rebuild an equal copy.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CommodityShopInfo implements Parcelable {
    public String shopLogo;
    public String shopName;
    public String berthNum;
    public String mallName;
    /**
     * Kept as a String and parcelled with writeString, so whatever text arrives passes through
     * unchanged.
     */
    public String isCollection; // 是否已经收藏
    public long collectionCount;
    public String shopId;
    public String shopMid;
    public String guideId;
    public String nickName;// 导购昵称
    public String userLogo;
    public String userName;
    public String userPhone;
    public String imId;
    /**
     * Each of the six option flags travels as one byte in declaration order, 1 for true and 0 for
     * false.
     */
    public boolean offlinePayment;
    public boolean onlinePayment;
    public boolean takeBySele;
    public boolean express;
    public boolean offlineRefund;
    public boolean onlineRefund;
    /**
     * Parcelled last with writeStringArray and rebuilt with createStringArray; a null array comes
     * back as null.
     */
    public String[] shopIM;

    /**
     * Makes a new Gson on every call and serialises the instance fields, including shopIM; the
     * static CREATOR is left out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public CommodityShopInfo() {

    }

    public static final Parcelable.Creator<CommodityShopInfo> CREATOR = new CommodityShopInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel constructor reads in exactly this order, so a new field must go at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopLogo);
        dest.writeString(this.shopName);
        dest.writeString(this.berthNum);
        dest.writeString(this.mallName);
        dest.writeString(this.isCollection);
        dest.writeLong(this.collectionCount);
        dest.writeString(this.shopId);
        dest.writeString(this.shopMid);
        dest.writeString(this.guideId);
        dest.writeString(this.nickName);
        dest.writeString(this.userLogo);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);

        dest.writeString(this.imId);

        dest.writeByte(this.offlinePayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlinePayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.takeBySele ? (byte) 1 : (byte) 0);
        dest.writeByte(this.express ? (byte) 1 : (byte) 0);
        dest.writeByte(this.offlineRefund ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlineRefund ? (byte) 1 : (byte) 0);
        dest.writeStringArray(this.shopIM);
    }

    /**
     * Package-private, so building an instance from a Parcel goes through CommodityShopInfoCreator
     * or other code in this package.
     */
    CommodityShopInfo(Parcel in) {
        this.shopLogo = in.readString();
        this.shopName = in.readString();
        this.berthNum = in.readString();
        this.mallName = in.readString();
        this.isCollection = in.readString();
        this.collectionCount = in.readLong();
        this.shopId = in.readString();
        this.shopMid = in.readString();
        this.guideId = in.readString();
        this.nickName = in.readString();
        this.userLogo = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();

        this.imId = in.readString();

        this.offlinePayment = in.readByte() != 0;
        this.onlinePayment = in.readByte() != 0;
        this.takeBySele = in.readByte() != 0;
        this.express = in.readByte() != 0;
        this.offlineRefund = in.readByte() != 0;
        this.onlineRefund = in.readByte() != 0;
        this.shopIM = in.createStringArray();
    }

}
