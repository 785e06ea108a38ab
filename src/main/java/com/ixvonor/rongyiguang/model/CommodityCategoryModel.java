/*
 * Carries a list of CommodityCategory entries with the inherited success, code and message, and
 * moves them through an Android Parcel in the order info, success, code, message.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.CommodityCategory;

import java.util.ArrayList;

public class CommodityCategoryModel extends InfoBaseModel implements Parcelable {

    public ArrayList<CommodityCategory> info;


    public CommodityCategoryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element together with its type, so readArrayList needs
        // CommodityCategory's class loader to rebuild the entries; a null list reads back as null.
        dest.writeList(this.info);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    CommodityCategoryModel(Parcel in) {
        this.info = in.readArrayList(CommodityCategory.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<CommodityCategoryModel> CREATOR = new CommodityCategoryModelCreator();
}
