/*
 * Holds a short guide entry for list display: the guide's shop and user fields, all strings except
 * the online flag. It has no SerializedName keys, so Gson in toJson uses the field names as they
 * stand. It parcels every field in declaration order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ShoppingGuideListInfo implements Parcelable {
    public String  id;
    public String  userLogo;
    public boolean online;
    public String  shopMId;
    public String  shopId;
    public String  shopName;
    public String  userImId;
    public String  userName;
    public String  userNickName;
    public String  userPhone;
    public String  userScore;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new Gson on each call and emits every field under its own name, so shopMId stays
     * shopMId.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userLogo);
        // online is sent as one byte, and any non-zero value reads back as true.
        dest.writeByte(online ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopMId);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.userImId);
        dest.writeString(this.userName);
        dest.writeString(this.userNickName);
        dest.writeString(this.userPhone);
        dest.writeString(this.userScore);
    }

    public ShoppingGuideListInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    ShoppingGuideListInfo(Parcel in) {
        this.id = in.readString();
        this.userLogo = in.readString();
        this.online = in.readByte() != 0;
        this.shopMId = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.userImId = in.readString();
        this.userName = in.readString();
        this.userNickName = in.readString();
        this.userPhone = in.readString();
        this.userScore = in.readString();
    }

    public static final Parcelable.Creator<ShoppingGuideListInfo> CREATOR = new Parcelable.Creator<ShoppingGuideListInfo>() {
        @Override
        public ShoppingGuideListInfo createFromParcel(Parcel source) {
            return new ShoppingGuideListInfo(source);
        }

        @Override
        public ShoppingGuideListInfo[] newArray(int size) {
            return new ShoppingGuideListInfo[size];
        }
    };
}
