/*
 * Holds a coupon's details along with the list of commodities it applies to, and converts itself
 * to JSON with Gson or to and from an Android Parcel. The parcel layout is the field order in
 * writeToParcel, and the Parcel constructor reads the fields back in exactly that order, so the
 * two must always be edited together.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 商品优惠券详情
 */
public class RebateDetailInfo extends RebateDetail implements Parcelable {
    //优惠券商品列表
    public ArrayList<CommodityDetail> commodityList;

    @Override
    public String toJson() {
        // Gson writes the inherited coupon fields along with commodityList, and by default it
        // leaves out static fields such as CREATOR.
        return new Gson().toJson(this);
    }

    public RebateDetailInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.commodityList);
        dest.writeString(this.shopName);
        dest.writeString(this.couponCode);
        dest.writeString(this.title);
        dest.writeString(this.discount);
        dest.writeString(this.validBeginDate);
        dest.writeString(this.validEndDate);
        dest.writeInt(this.status);
        dest.writeString(this.type);
        dest.writeList(this.productIds);
        dest.writeString(this.useDescription);
        dest.writeString(this.recommend);
        dest.writeString(this.description);
        dest.writeString(this.limitDesc);
        dest.writeList(this.label);
        dest.writeInt(this.applyScope);
        // The flag is sent as a single byte, 1 for true and 0 for false, and the constructor turns
        // any nonzero byte back into true.
        dest.writeByte((byte) (this.isShowCheck ? 1 : 0));
    }

    RebateDetailInfo(Parcel in) {
        // Each list read is given a class loader so its elements can be rebuilt. Reading any field
        // out of order would shift every value after it.
        this.commodityList = in.readArrayList(CommodityDetail.class.getClassLoader());
        this.shopName = in.readString();
        this.couponCode = in.readString();
        this.title = in.readString();
        this.discount = in.readString();
        this.validBeginDate = in.readString();
        this.validEndDate = in.readString();
        this.status = in.readInt();
        this.type = in.readString();
        this.productIds = in.readArrayList(String.class.getClassLoader());
        this.useDescription = in.readString();
        this.recommend = in.readString();
        this.description = in.readString();
        this.limitDesc = in.readString();
        this.label = in.readArrayList(String.class.getClassLoader());
        this.applyScope = in.readInt();
        this.isShowCheck = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild single instances and arrays of them from a parcel.
     */
    public static Parcelable.Creator<RebateDetailInfo> CREATOR = new Parcelable.Creator<RebateDetailInfo>() {
        @Override
        public RebateDetailInfo createFromParcel(Parcel source) {
            return new RebateDetailInfo(source);
        }

        @Override
        public RebateDetailInfo[] newArray(int size) {
            return new RebateDetailInfo[size];
        }
    };
}
