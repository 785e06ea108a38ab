/*
 * Holds one shop's details as parsed from JSON, and lets the object pass between Android
 * components as a Parcelable. SerializedName maps snake_case keys such as coord_x, rank_avg and
 * has_watched onto the fields. writeToParcel and the Parcel constructor must visit the fields in
 * the same order and with the same types, because a Parcel is read back by position. CREATOR is
 * what the platform calls to rebuild the object. getRankAvg turns the string average score into an
 * int.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class ShopMallDetail implements Parcelable {
    /**
     * 店铺id
     */
    public String id;

    /**
     * 店铺名称
     */
    public String name;

    /**
     * 地址
     */
    public String address;

    /**
     * 经度
     */
    @SerializedName("coord_x")
    public float longitude;

    /**
     * 纬度
     */
    @SerializedName("coord_y")
    public float latitude;

    /**
     * 店铺logo
     */
    public String icon;

    /**
     * 固话
     */
    public String telephone;

    /**
     * 手机
     */
    public ArrayList<String> mobile;

    /**
     * 交通信息
     */
    @SerializedName("transport_information")
    public String transportInformation;

    /**
     * 营业时间
     */
    @SerializedName("business_hours")
    public String businessHours;

    /**
     * 停车信息
     */
    @SerializedName("parking_info")
    public String parkingInfo;

    /**
     * 是否关注
     */
    @SerializedName("is_attention")
    public boolean isAttention;

    /**
     * 店铺类型
     */
    @SerializedName("shop_nature")
    public String shopNature;

    /**
     * 店铺平均分
     */
    @SerializedName("rank_avg")
    public String rankAvg;

    /**
     * 人均消费
     */
    @SerializedName("avg_cost")
    public String avgCost;

    /**
     * 店铺外观图片
     */
    @SerializedName("appearance_pic")
    public String appearancePic;

    /**
     * 是否被浏览过
     */
    @SerializedName("has_watched")
    public boolean isWatched;

    /**
     * 被收藏个数
     */
    public String collectionNum;

    /**
     * Parses rankAvg as an integer, and returns 0 when it is null or empty as judged by
     * StringHelper.isEmpty, or is not a whole number. For example, "4" gives 4, while "4.5" makes
     * Integer.valueOf throw NumberFormatException, so it also yields 0.
     */
    public int getRankAvg() {
        int score = 0;
        try {
            if (!StringHelper.isEmpty(rankAvg)) {
                // Integer.valueOf accepts a leading sign but rejects spaces and decimals; the
                // boxed result is unboxed into score.
                score = Integer.valueOf(rankAvg);
            }
        } catch (NumberFormatException e) {
            // The failure is only logged, and score keeps its initial 0.
            e.printStackTrace();
        }
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. longitude and latitude are written after parkingInfo,
     * not in declaration order, and the Parcel constructor follows this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.icon);
        dest.writeString(this.telephone);
        // writeStringList records a null list, so createStringArrayList returns null rather than
        // an empty list.
        dest.writeStringList(this.mobile);
        dest.writeString(this.transportInformation);
        dest.writeString(this.businessHours);
        dest.writeString(this.parkingInfo);
        dest.writeFloat(this.longitude);
        dest.writeFloat(this.latitude);
        // Booleans go out as a single byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(isAttention ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopNature);
        dest.writeString(this.rankAvg);
        dest.writeString(this.appearancePic);
        dest.writeByte(isWatched ? (byte) 1 : (byte) 0);
        dest.writeString(this.collectionNum);
        dest.writeString(this.avgCost);
    }

    public ShopMallDetail() {
    }

    /**
     * Reads fields back in the same order writeToParcel wrote them. Reordering either side without
     * the other shifts every later value into the wrong field.
     */
    protected ShopMallDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.icon = in.readString();
        this.telephone = in.readString();
        this.mobile = in.createStringArrayList();
        this.transportInformation = in.readString();
        this.businessHours = in.readString();
        this.parkingInfo = in.readString();
        this.longitude = in.readFloat();
        this.latitude = in.readFloat();
        this.isAttention = in.readByte() != 0;
        this.shopNature = in.readString();
        this.rankAvg = in.readString();
        this.appearancePic = in.readString();
        this.isWatched = in.readByte() != 0;
        this.collectionNum = in.readString();
        this.avgCost = in.readString();
    }

    /**
     * The platform looks up this static field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ShopMallDetail> CREATOR = new Creator<ShopMallDetail>() {
        @Override
        public ShopMallDetail createFromParcel(Parcel source) {
            return new ShopMallDetail(source);
        }

        @Override
        public ShopMallDetail[] newArray(int size) {
            return new ShopMallDetail[size];
        }
    };
}
