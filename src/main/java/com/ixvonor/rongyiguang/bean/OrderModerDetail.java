/*
 * Describes one shop's order inside a parent order: shop and mall ids, price and coupon discount,
 * region, promoter contact, delivery support and postage, and the CommodityOrderDetail lines. Gson
 * fills orderDetails from the JSON key given in @SerializedName. The Parcelable methods copy every
 * field in one fixed order and rebuild the line list through CommodityOrderDetail.CREATOR.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 店铺订单信息
 */
public class OrderModerDetail extends BaseBean implements Parcelable{
    public String shopName;//店铺名字
    public String mallName;//mallname
    public String shopId;//shopId
    public String guideId;//加入导购Id
    public String orderModelId;//订单号
    public String orderPrice;//订单金额
    public double couponTotalDiscount;//优惠券折扣
    public String provinceId;//省Id
    public String cityId;//市Id
    public String provinceName;//省
    public String cityName;//市
    public String nickName;//推广员昵称
    public String userLogo;//推广员logo
    public String userName;//推广员
    public String userPhone;//推广员手机
    public String imId;//推广员IM账号
    public String paymentWaitMax;//截止付款时间
    public int guideType;//1 是导购   0不是
    public int rebateNum;//返利数量
    /**1-全部支持自提，2-全部只支持快递*/
    public int supportWay;
    /**店铺邮费*/
    public double shopPostage;

    /**
     * Gson maps the JSON key named here, not the Java field name, onto orderDetails; renaming the
     * field keeps the mapping, but changing the annotation value breaks it.
     */
    @SerializedName("ordeDetailModel")
    public ArrayList<CommodityOrderDetail> orderDetails;//商品以及商品订单

    public boolean isGuide(){
        // guideType 1 marks a guide; 0 or any other value gives false.
        return guideType == 1;
    }

    public boolean isOnlySupportExpress(){
        // supportWay is checked against three codes: 2 express only, 1 self pickup only, 3 both.
        // Each value matches at most one of the three methods, and the default 0 matches none.
        return supportWay == 2;
    }

    public boolean isOnlySupportSelf(){
        return supportWay == 1;
    }

    //是否支持全部
    public boolean isSupportAll(){
        return supportWay == 3;
    }

    public OrderModerDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order; orderPrice travels as a string while
        // couponTotalDiscount and shopPostage travel as doubles, so the types must match on both
        // sides.
        dest.writeString(this.shopName);
        dest.writeString(this.mallName);
        dest.writeString(this.shopId);
        dest.writeString(this.guideId);
        dest.writeString(this.orderModelId);
        dest.writeString(this.orderPrice);
        dest.writeDouble(this.couponTotalDiscount);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.nickName);
        dest.writeString(this.userLogo);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.imId);
        dest.writeString(this.paymentWaitMax);
        dest.writeInt(this.guideType);
        dest.writeInt(this.rebateNum);
        dest.writeInt(this.supportWay);
        dest.writeDouble(this.shopPostage);
        dest.writeTypedList(orderDetails);
    }

    protected OrderModerDetail(Parcel in) {
        this.shopName = in.readString();
        this.mallName = in.readString();
        this.shopId = in.readString();
        this.guideId = in.readString();
        this.orderModelId = in.readString();
        this.orderPrice = in.readString();
        this.couponTotalDiscount = in.readDouble();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.nickName = in.readString();
        this.userLogo = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.imId = in.readString();
        this.paymentWaitMax = in.readString();
        this.guideType = in.readInt();
        this.rebateNum = in.readInt();
        this.supportWay = in.readInt();
        this.shopPostage = in.readDouble();
        // Rebuilds the line list with CommodityOrderDetail.CREATOR; a list written as null reads
        // back as null.
        this.orderDetails = in.createTypedArrayList(CommodityOrderDetail.CREATOR);
    }

    public static final Creator<OrderModerDetail> CREATOR = new OrderModerDetailCreator();
}
