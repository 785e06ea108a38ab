/*
 * Holds the full detail of one commodity, covering prices, shop and floor, stock, status, the
 * supported delivery, payment and refund options, and the activity type. Gson fills the fields
 * from JSON, where shopName and isCollected come from the keys commodityBrandName and collected.
 * toJson serializes the object back with Gson. Two helpers read state: isGuideCommodity checks
 * commodityType and isShelves checks commodityStatus. writeToParcel and the Parcel constructor
 * copy all fields positionally in the same long sequence, and CREATOR calls that constructor.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CommodityDetail implements Parcelable {
    public String commodityId;//商品id
    public String[] commodityPicList;//商品图片
    public String[] shopIM;
    public double commodityOPriceMax;//最高原价
    public double commodityOPriceMin;//最低原价
    public double commodityCPriceMax;//最高优惠价
    public double commodityCPriceMin;//最低优惠价
    public double commodityOPOfLCP;//最低优惠价对应的原价
    public double commodityPostage;//邮费
    public String commodityDescription;//商品详情图文介绍地址
    public String commodityName;//商品名称
    public String commodityTitle;//副标题
    public String shopId;//商铺id
    public String shopMid;//楼层id
    @SerializedName("commodityBrandName")
    public String shopName;//商铺名称
    public String shopFloorInfo;//楼层信息
    @SerializedName("collected")
    public boolean isCollected;//是否收藏
    public boolean hasStock;//是否有货
    public String commodityStock;//商品库存量
    public int commodityStatus;  //商品状态
    /**
     * Starts at 1 on objects made with the no-argument constructor; Gson uses that constructor, so
     * the value stays 1 when the JSON has no such key.
     */
    public int commodityAppStatus = 1;//客户端展示状态
    public String commodityCode;//商品编码
    public String cooperationBrandId;//招商品牌ID
    public String commodityType;//商品类型
    public String bullId;//公告id
    public String systemNumber;//系统编号
    public int saleShopCount;//同款商品门店数量
    public boolean supportCourierDeliver;//支持快递配送
    public boolean supportSelfPickup;//支持自提
    public boolean offlinePayment;//支持线下支付
    public boolean onlinePayment;//支持在线支付
    public boolean offlineRefund;//支持线下退货
    public boolean onlineRefund;//支持在线退货

    //活动商品类型
    public int activityType;

    public CommodityDetail() {

    }

    /**
     * Because of the SerializedName annotations, the output uses commodityBrandName and collected
     * as keys, not the field names.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 判断商品是否为导购商品
     */
    public boolean isGuideCommodity() {
        // Compares commodityType with "0", ignoring case. "0" gives true; "1", an empty string or
        // null gives false, because equalsIgnoreCase returns false for null.
        return "0".equalsIgnoreCase(this.commodityType);
    }

    /**
     * 商品是否上架
     */
    public boolean isShelves() {
        // True only when commodityStatus is exactly 0; any other value, such as 1 or -1, counts as
        // not on shelves.
        return this.commodityStatus == 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityId);
        // writeStringArray writes the length, or -1 for null, and then each string;
        // createStringArray on the read side returns null or an array of the same length.
        dest.writeStringArray(this.commodityPicList);
        dest.writeStringArray(this.shopIM);
        dest.writeDouble(this.commodityOPriceMax);
        dest.writeDouble(this.commodityOPriceMin);
        dest.writeDouble(this.commodityCPriceMax);
        dest.writeDouble(this.commodityCPriceMin);
        dest.writeDouble(this.commodityOPOfLCP);
        dest.writeDouble(this.commodityPostage);
        dest.writeString(this.commodityDescription);
        dest.writeString(this.commodityName);
        dest.writeString(this.commodityTitle);
        dest.writeString(this.shopId);
        dest.writeString(this.shopMid);
        dest.writeString(this.shopName);
        dest.writeString(this.shopFloorInfo);
        // Booleans go out as the bytes 1 and 0; the constructor treats any non-zero byte as true.
        dest.writeByte(this.isCollected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasStock ? (byte) 1 : (byte) 0);
        dest.writeString(this.commodityStock);
        dest.writeInt(this.commodityStatus);
        // The actual value is written, so a copy rebuilt from the parcel holds the sender's status
        // and does not fall back to the default of 1.
        dest.writeInt(this.commodityAppStatus);
        dest.writeString(this.commodityCode);
        dest.writeString(this.cooperationBrandId);
        dest.writeString(this.commodityType);
        dest.writeString(this.bullId);
        dest.writeString(this.systemNumber);
        dest.writeInt(this.saleShopCount);
        dest.writeByte(this.supportCourierDeliver ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportSelfPickup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.offlinePayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlinePayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.offlineRefund ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlineRefund ? (byte) 1 : (byte) 0);
        // activityType is the last item written; adding a field means appending it at the same
        // position in both this method and the constructor.
        dest.writeInt(this.activityType);
    }

    /**
     * The reads must follow writeToParcel one to one: one string, two string arrays, six doubles,
     * seven strings, two flags, and so on through activityType. One read out of place shifts every
     * later field.
     */
    protected CommodityDetail(Parcel in) {
        this.commodityId = in.readString();
        this.commodityPicList = in.createStringArray();
        this.shopIM = in.createStringArray();
        this.commodityOPriceMax = in.readDouble();
        this.commodityOPriceMin = in.readDouble();
        this.commodityCPriceMax = in.readDouble();
        this.commodityCPriceMin = in.readDouble();
        this.commodityOPOfLCP = in.readDouble();
        this.commodityPostage = in.readDouble();
        this.commodityDescription = in.readString();
        this.commodityName = in.readString();
        this.commodityTitle = in.readString();
        this.shopId = in.readString();
        this.shopMid = in.readString();
        this.shopName = in.readString();
        this.shopFloorInfo = in.readString();
        this.isCollected = in.readByte() != 0;
        this.hasStock = in.readByte() != 0;
        this.commodityStock = in.readString();
        this.commodityStatus = in.readInt();
        this.commodityAppStatus = in.readInt();
        this.commodityCode = in.readString();
        this.cooperationBrandId = in.readString();
        this.commodityType = in.readString();
        this.bullId = in.readString();
        this.systemNumber = in.readString();
        this.saleShopCount = in.readInt();
        this.supportCourierDeliver = in.readByte() != 0;
        this.supportSelfPickup = in.readByte() != 0;
        this.offlinePayment = in.readByte() != 0;
        this.onlinePayment = in.readByte() != 0;
        this.offlineRefund = in.readByte() != 0;
        this.onlineRefund = in.readByte() != 0;
        this.activityType = in.readInt();
    }

    public static final Parcelable.Creator<CommodityDetail> CREATOR = new Parcelable.Creator<CommodityDetail>() {
        @Override
        public CommodityDetail createFromParcel(Parcel source) {
            return new CommodityDetail(source);
        }

        @Override
        public CommodityDetail[] newArray(int size) {
            return new CommodityDetail[size];
        }
    };
}
