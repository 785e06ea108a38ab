/*
 * Holds one shop's detail record as mutable fields that Gson fills from JSON and that Android's
 * Parcel mechanism copies between components. Gson maps the fields tagged @SerializedName from
 * keys such as coord_x and rank_avg, and the others from keys equal to the field name, so
 * collectionNum comes from "collectionNum". writeToParcel and the private Parcel constructor form
 * a pair: CREATOR calls the constructor, which must read the values in exactly the order, and with
 * the same types, they were written.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 首页店面详情实体
 */
public class Detail implements Parcelable {
    /**
     * Fields are protected, so subclasses can read and set them directly; Gson sets them by
     * reflection and can use the no-argument constructor below to get an instance to fill.
     */
    protected String id;
    protected String name;
    protected String address;
    protected String tags;
    protected String icon;
    protected String telephone;
    /**
     * 地图定位经度
     */
    @SerializedName("coord_x")
    protected float longitude;
    /**
     * 地图定位纬度
     */
    @SerializedName("coord_y")
    protected float latitude;
    /**
     * 交通路线
     */
    @SerializedName("transport_information")
    protected String transportInformation;
    /**
     * 营业时间
     */
    @SerializedName("business_hours")
    protected String businessHours;
    /**
     * 停车信息
     */
    @SerializedName("parking_info")
    protected String parkingInfo;
    /**
     * 判断是否关注
     */
    @SerializedName("is_attention")
    protected boolean isAttention;

    /**
     * 商家类型 甲  乙   丙
     */
    @SerializedName("shop_nature")
    protected String shopNature;

    /**
     * 推荐指数
     */
    @SerializedName("rank_avg")
    protected int rankAvg;

    /**
     * 店面位置描述图片
     */
    @SerializedName("appearance_pic")
    protected String appearancePic;

    /**
     * 店面tip标注是否被查看过
     */
    @SerializedName("has_watched")
    protected boolean isWatched;
    /**
     * 收藏数
     */
    protected String collectionNum;
    /**
     * 人均消费
     */
    @SerializedName("avg_cost")
    protected String avgCost;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getTransportInformation() {
        return transportInformation;
    }

    public void setTransportInformation(String transportInformation) {
        this.transportInformation = transportInformation;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(String parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }

    public String getShopNature() {
        return shopNature;
    }

    public void setShopNature(String shopNature) {
        this.shopNature = shopNature;
    }

    public int getRankAvg() {
        return rankAvg;
    }

    public void setRankAvg(int rankAvg) {
        this.rankAvg = rankAvg;
    }

    public String getAppearancePic() {
        return appearancePic;
    }

    public void setAppearancePic(String appearancePic) {
        this.appearancePic = appearancePic;
    }

    /**
     * Declaring the private Parcel constructor removes the implicit default one, so this public
     * constructor is what lets other code create an empty Detail.
     */
    public Detail() {
        super();
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(String avgCost) {
        this.avgCost = avgCost;
    }

    /**
     * Returns 0 because the written values are only strings and primitives, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 values. transportInformation, businessHours and parkingInfo go before longitude
     * and latitude, unlike the declaration order, and the constructor below follows this write
     * order, not the field order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.tags);
        dest.writeString(this.icon);
        dest.writeString(this.telephone);
        dest.writeString(this.transportInformation);
        dest.writeString(this.businessHours);
        dest.writeString(this.parkingInfo);
        // Coordinates travel as 4-byte floats: longitude holds the JSON coord_x value and latitude
        // holds coord_y.
        dest.writeFloat(this.longitude);
        dest.writeFloat(this.latitude);
        // The flag is stored as one byte: true writes 1 and false writes 0, and on reading, 1
        // becomes true again because any nonzero byte counts as true.
        dest.writeByte(isAttention ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopNature);
        dest.writeInt(this.rankAvg);
        dest.writeString(this.appearancePic);
        dest.writeByte(isWatched ? (byte) 1 : (byte) 0);
        dest.writeString(this.collectionNum);
        dest.writeString(this.avgCost);
    }

    /**
     * Reads each value with the matching typed call in write order. Swapping two readString calls
     * would put one value into the other's field without any error.
     */
    private Detail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.tags = in.readString();
        this.icon = in.readString();
        this.telephone = in.readString();
        this.transportInformation = in.readString();
        this.businessHours = in.readString();
        this.parkingInfo = in.readString();
        this.longitude = in.readFloat();
        this.latitude = in.readFloat();
        this.isAttention = in.readByte() != 0;
        this.shopNature = in.readString();
        this.rankAvg = in.readInt();
        this.appearancePic = in.readString();
        this.isWatched = in.readByte() != 0;
        this.collectionNum = in.readString();
        this.avgCost = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a Detail from a Parcel.
     * createFromParcel hands off to the private constructor, and newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel source) {
            return new Detail(source);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };

}
