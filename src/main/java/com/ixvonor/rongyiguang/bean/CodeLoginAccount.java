/*
 * Holds a user's login account data: credit, device id, binding and password flags, ids, names,
 * avatar, contact details, app code, address and a check flag. It supports Gson mapping from JSON
 * and transfer through an Android Parcel. Several values such as credit, hasPwd and sex are kept
 * as strings rather than numbers or booleans. Parcel order is fixed by writeToParcel and mirrored
 * by the package-private constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CodeLoginAccount implements Parcelable {
    public String credit;
    public String devUuid;
    public boolean hasBindingPhone;
    public String hasPwd;
    public String sex;
    public String userId;
    public String openId;
    /**
     * Gson reads and writes this field under the JSON key nickName instead of the field name.
     */
    @SerializedName("nickName")
    public String nickname;
    public String headImg;  //返回图片地址就可以了
    public String imId;
    public String uid;
    public String email;
    public String password;
    /**
     * Gson maps this field to the JSON key userPhone instead of the field name.
     */
    @SerializedName("userPhone")
    public String phone;
    public String userName;
    public String appCode;
    public String usualAddress;
    public boolean ischeck;

    public CodeLoginAccount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.credit);
        dest.writeString(this.devUuid);
        // Booleans go as single bytes, 1 for true and 0 for false, and read back as true for any
        // non-zero byte.
        dest.writeByte(hasBindingPhone ? (byte) 1 : (byte) 0);
        dest.writeString(this.hasPwd);
        // ischeck is written fourth, although it is declared last, and the constructor reads it at
        // the same point. The two sides must keep that matching position.
        dest.writeByte(ischeck ? (byte) 1 : (byte) 0);
        dest.writeString(this.sex);
        dest.writeString(this.userId);
        dest.writeString(this.openId);
        dest.writeString(this.nickname);
        dest.writeString(this.headImg);
        dest.writeString(this.imId);
        dest.writeString(this.uid);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.userName);
        dest.writeString(this.appCode);
        dest.writeString(this.usualAddress);
    }

    /**
     * A field added to the class must go in at the same position here and in writeToParcel.
     * Otherwise every later value lands in the wrong field.
     */
    CodeLoginAccount(Parcel in) {
        this.credit = in.readString();
        this.devUuid = in.readString();
        this.hasBindingPhone = in.readByte() != 0;
        this.hasPwd = in.readString();
        this.ischeck = in.readByte() != 0;
        this.sex = in.readString();
        this.userId = in.readString();
        this.openId = in.readString();
        this.nickname = in.readString();
        this.headImg = in.readString();
        this.imId = in.readString();
        this.uid = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.userName = in.readString();
        this.appCode = in.readString();
        this.usualAddress = in.readString();
    }

    public static final Parcelable.Creator<CodeLoginAccount> CREATOR = new CodeLoginAccountCreator();
}
