/*
 * Holds a user account record of credit, binding and password flags, ids, names, phone, sex,
 * avatar and usual address. The record can be turned into JSON with Gson or passed through an
 * Android Parcel. Both parcel paths handle the eleven fields in one fixed order, and CREATOR
 * delegates reading to ChangePasswordResultCreator.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ChangePasswordResult implements Parcelable {

    /**
     * credit : 0
     * hasBindingPhone : true
     * hasPwd : true
     * sex : 1
     * usualAddress :
     */

    public int credit;
    public boolean hasBindingPhone;
    public boolean hasPwd;
    public String id;
    public String name;
    public String nickname;
    public String openId;
    public String phone;
    public int sex;
    public String userHeadImg;
    public String usualAddress;


    /**
     * Serializes every public instance field with a new Gson, and null strings are dropped from
     * the JSON by Gson's default settings.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public ChangePasswordResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.credit);
        // The two flags go as single bytes, 1 for true and 0 for false, and are read back as true
        // for any non-zero byte.
        dest.writeByte(hasBindingPhone ? (byte) 1 : (byte) 0);
        dest.writeByte(hasPwd ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.openId);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.usualAddress);
    }

    /**
     * Must read in the same order writeToParcel writes. credit and sex are ints, so a type change
     * on only one side misaligns every following field.
     */
    ChangePasswordResult(Parcel in) {
        this.credit = in.readInt();
        this.hasBindingPhone = in.readByte() != 0;
        this.hasPwd = in.readByte() != 0;
        this.id = in.readString();
        this.name = in.readString();
        this.nickname = in.readString();
        this.openId = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
        this.userHeadImg = in.readString();
        this.usualAddress = in.readString();
    }

    public static final Parcelable.Creator<ChangePasswordResult> CREATOR = new ChangePasswordResultCreator();
}
