/*
 * Groups cart items under one shop, carrying the shop's and its guide's identity, the guide type
 * code and a selection flag. It parcels the whole group, including its ShoppingCardCommodity list.
 * Each nested commodity is written through its own writeToParcel, so any change to
 * ShoppingCardCommodity's parcel layout carries through here.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShoppingCardShopInfo extends BaseBean implements Parcelable {
    public String                           shopId;
    public String                           shopName;
    public String                           shopLogo;
    public String                           mallName;
    public String                           guideLogo;
    public String                           guideName;
    public String                           guideImId;
    public String                           guideId;
    public int                              guideType;
    public ArrayList<ShoppingCardCommodity> commodityList;
    public boolean                              isCheck;

    /**
     * Code 1 marks a guide; any other value, including an unset 0, returns false.
     */
    public boolean isGuide() {

        return 1 == guideType ? true : false;
    }

    public ShoppingCardShopInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopLogo);
        dest.writeString(this.mallName);
        dest.writeString(this.guideLogo);
        dest.writeString(this.guideName);
        dest.writeString(this.guideImId);
        dest.writeString(this.guideId);
        dest.writeInt(this.guideType);
        // Nested items are written as a typed list, so the reader must use
        // ShoppingCardCommodity.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.commodityList);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Follows writeToParcel field by field. commodityList must stay between guideType and isCheck
     * on both sides.
     */
    protected ShoppingCardShopInfo(Parcel in) {
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.shopLogo = in.readString();
        this.mallName = in.readString();
        this.guideLogo = in.readString();
        this.guideName = in.readString();
        this.guideImId = in.readString();
        this.guideId = in.readString();
        this.guideType = in.readInt();
        this.commodityList = in.createTypedArrayList(ShoppingCardCommodity.CREATOR);
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<ShoppingCardShopInfo> CREATOR = new Creator<ShoppingCardShopInfo>() {
        @Override
        public ShoppingCardShopInfo createFromParcel(Parcel source) {
            return new ShoppingCardShopInfo(source);
        }

        @Override
        public ShoppingCardShopInfo[] newArray(int size) {
            return new ShoppingCardShopInfo[size];
        }
    };
}
