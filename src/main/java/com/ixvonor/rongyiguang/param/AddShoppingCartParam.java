/*
 * Request body for adding a commodity to the shopping cart. toJson sends it as JSON, and it
 * travels between Android components as a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 添加购物车参数
 */
public class AddShoppingCartParam extends BaseParam implements Parcelable {
    public String commodityId;// 商品id
    public String commodityName;// 商品名称
    public String specId;// 商品规格id
    public long commodityCount;//添加数量

    @Override
    public String toJson() {
        // Gson writes every non-static field, including jsessionid inherited from BaseParam, and
        // leaves out the static CREATOR.
        return new Gson().toJson(this);
    }

    public AddShoppingCartParam(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. jsessionid is not
        // written, so a parcelled copy comes back with it null.
        dest.writeString(this.commodityId);
        dest.writeString(this.commodityName);
        dest.writeString(this.specId);
        dest.writeLong(this.commodityCount);
    }

    AddShoppingCartParam(Parcel in) {
        this.commodityId = in.readString();
        this.commodityName = in.readString();
        this.specId = in.readString();
        this.commodityCount = in.readLong();
    }

    public static final Parcelable.Creator<AddShoppingCartParam> CREATOR = new Parcelable.Creator<AddShoppingCartParam>() {
        @Override
        public AddShoppingCartParam createFromParcel(Parcel source) {
            return new AddShoppingCartParam(source);
        }

        @Override
        public AddShoppingCartParam[] newArray(int size) {
            return new AddShoppingCartParam[size];
        }
    };
}
