/*
 * Describes a deductible platform coupon that Gson maps from JSON and that passes between Android
 * components as a Parcel. Several fields carry @SerializedName, so their JSON keys differ from the
 * Java names, and toJson emits those keys. writeToParcel and the Parcel constructor walk the same
 * eighteen fields in the same order, nesting CommodityDetail and DeductibleDetailCoupon lists.
 * DeductibleCouponCreator exposes the constructor as CREATOR.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeductibleCoupon implements Parcelable {

    public String originalPrice;
    public String currentPrice;
    /**
     * Gson reads and writes this value under the key platformRebateId, so renaming the Java field
     * leaves the JSON key unchanged.
     */
    @SerializedName("platformRebateId")
    public String id;
    public String title; // 券标题
    @SerializedName("platformRebateCode")
    public String code; //平台券编号
    @SerializedName("validStartTime")
    public String validBeginDate;
    @SerializedName("validEndTime")
    public String validEndDate;

    public int status;
    public String useDescription; //  使用说明
    public ArrayList<CommodityDetail> commodityList; // 商品列表
    public ArrayList<DeductibleDetailCoupon> couponList; // 商品券列表
    @SerializedName("desc")
    public String description; // 描述
    public int applyScope; // 使用范围
    public String preferentialType;
    public int relatedType;
    public String ifPostage; // 邮费减免
    /**
     * Defaults to false. Because the class has a no-arg constructor, Gson keeps that default when
     * the JSON has no such key.
     */
    public boolean isAvailable = false; // 是否可用
    public boolean isCheesed; // 是否选中

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originalPrice);
        dest.writeString(this.currentPrice);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.code);
        dest.writeString(this.validBeginDate);
        dest.writeString(this.validEndDate);
        dest.writeInt(this.status);
        dest.writeString(this.useDescription);
        // Each list is prefixed with its count, or -1 when null, so a null list comes back as null
        // from createTypedArrayList.
        dest.writeTypedList(commodityList);
        dest.writeTypedList(couponList);
        dest.writeString(this.description);
        dest.writeInt(this.applyScope);
        dest.writeString(this.preferentialType);
        dest.writeInt(this.relatedType);
        dest.writeString(this.ifPostage);
        // Each flag is stored as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(isAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(isCheesed ? (byte) 1 : (byte) 0);
    }

    public DeductibleCoupon() {
    }

    protected DeductibleCoupon(Parcel in) {
        this.originalPrice = in.readString();
        this.currentPrice = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.code = in.readString();
        this.validBeginDate = in.readString();
        this.validEndDate = in.readString();
        this.status = in.readInt();
        this.useDescription = in.readString();
        this.commodityList = in.createTypedArrayList(CommodityDetail.CREATOR);
        this.couponList = in.createTypedArrayList(DeductibleDetailCoupon.CREATOR);
        this.description = in.readString();
        this.applyScope = in.readInt();
        this.preferentialType = in.readString();
        this.relatedType = in.readInt();
        this.ifPostage = in.readString();
        this.isAvailable = in.readByte() != 0;
        this.isCheesed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DeductibleCoupon> CREATOR = new DeductibleCouponCreator();
}
