/*
 * Holds a shopping guide's profile and shop ties. SerializedName maps the JSON keys userIMCount,
 * nickname, logo, mark, online and belong onto differently named fields. Four helpers turn integer
 * codes into booleans, each by comparing against one fixed value. toJson turns the object back
 * into JSON, and it passes between components as a Parcelable whose write and read orders match.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ShoppingGuideInfo implements Parcelable{
    public String id;

    /**
     * im id
     */
    @SerializedName("userIMCount")
    public String imId;

    /**
     * 账户名
     */
    public String name;

    /**
     * 昵称
     */
    @SerializedName("nickname")
    public String  nickName;

    public String  phone;

    @SerializedName("logo")
    public String  avatar;

    @SerializedName("mark")
    public float score;

    /**是否在线*/
    @SerializedName("online")
    public boolean isOnline;

    /**
     * 审核状态，1 为已认证
     */
    public int status;

    @SerializedName("belong")
    public boolean isDefault;
    public String shopMid;
    public String shopId;
    public String shopName;
    public String customerId;
    public int    guideType;
    //是否关注买手
    public int        ifAttention;
    //账号是否禁用，0 为可用
    public int    isDisabled;
    public String userMsg;

    /**
     * Gson writes the fields under their SerializedName keys, so imId comes out as userIMCount and
     * avatar as logo.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

    /**
     * isDisabled 0 means the account is usable; any non-zero value means it is disabled.
     */
    public boolean isAccountEnable(){
        return 0 == isDisabled ? true : false;
    }

    /**
     * A guideType of 1 is a guide, and any other value is not.
     */
    public boolean isGuide(){
        return 1 == guideType ? true : false;
    }

    /**
     * An ifAttention of 1 means the buyer is followed; 0 or any other value means not.
     */
    public boolean isAttentionBuyer(){
        return 1 == ifAttention ? true:false;
    }

    /**
     * A status of 1 means verified; any other value, including an unset 0, does not.
     */
    public boolean isAuthenticate(){
        return 1 == status ? true:false;
    }

    public ShoppingGuideInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The booleans isOnline and isDefault go out as single bytes between the strings and ints, and
     * the constructor must read each at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.imId);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.avatar);
        dest.writeFloat(this.score);
        dest.writeByte(isOnline ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopMid);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.customerId);
        dest.writeInt(this.guideType);
        dest.writeInt(this.ifAttention);
        dest.writeInt(this.isDisabled);
        dest.writeString(this.userMsg);
    }

    /**
     * Follows writeToParcel exactly, so a new field must go at the same spot in both.
     */
    protected ShoppingGuideInfo(Parcel in) {
        this.id = in.readString();
        this.imId = in.readString();
        this.name = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.avatar = in.readString();
        this.score = in.readFloat();
        this.isOnline = in.readByte() != 0;
        this.status = in.readInt();
        this.isDefault = in.readByte() != 0;
        this.shopMid = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.customerId = in.readString();
        this.guideType = in.readInt();
        this.ifAttention = in.readInt();
        this.isDisabled = in.readInt();
        this.userMsg = in.readString();
    }

    public static final Creator<ShoppingGuideInfo> CREATOR = new Creator<ShoppingGuideInfo>() {
        @Override
        public ShoppingGuideInfo createFromParcel(Parcel source) {
            return new ShoppingGuideInfo(source);
        }

        @Override
        public ShoppingGuideInfo[] newArray(int size) {
            return new ShoppingGuideInfo[size];
        }
    };
}
