/*
 * Carries a commodity shop-info response either as JSON through Gson or across a Parcel. The
 * Parcel constructor and writeToParcel share one field order: info, success as a byte, code, then
 * message.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.CommodityShopInfo;

public class CommodityShopInfoModel extends InfoBaseModel implements Parcelable {
    public CommodityShopInfo info;

    public CommodityShopInfoModel() {}

    CommodityShopInfoModel(Parcel in) {
        this.info = in.readParcelable(CommodityShopInfo.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    /**
     * Gson writes the public fields, including those inherited from InfoBaseModel, and leaves out
     * the static CREATOR.
     */
    @Override
    public String toJson(){
        return new Gson().toJson(this);
    }

    public static final Parcelable.Creator<CommodityShopInfoModel> CREATOR = new Parcelable.Creator<CommodityShopInfoModel>() {
        public CommodityShopInfoModel createFromParcel(Parcel source) {
            return new CommodityShopInfoModel(source);
        }

        public CommodityShopInfoModel[] newArray(int size) {
            return new CommodityShopInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null info is written as a null marker and comes back as null on read.
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(code);
        dest.writeString(message);
    }
}
