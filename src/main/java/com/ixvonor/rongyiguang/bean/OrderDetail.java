/*
 * Holds the data for buying a group deal: price, limits and stock, the quantity the user picked,
 * coupon and points discounts, and the payment fields used for Alipay and WeChat. Gson fills and
 * writes it, using the SerializedName keys where they are given, and the whole object can cross
 * components through a Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetail implements Parcelable {
    /**
     * Gson maps the JSON key grouponId onto this field in both directions, so toJson also writes
     * grouponId, not id. The same holds for each SerializedName below.
     */
    @SerializedName("grouponId")
    public String id;  //团购order的Id
    @SerializedName("unit_price")
    public float price;
    @SerializedName("limit_num")
    public int limitNum;
    @SerializedName("groupon_num")
    public int num;  //团购的数量
    @SerializedName("rest_amount")
    public int restAmount;  //库存
    /**
     * Unlike num, which is read from groupon_num, this field has no SerializedName and holds the
     * quantity the user chose.
     */
    public int number;     //用户选择的数量
    public String phone;
    public float totalCost; // 总价格
    public String orderId;
    @SerializedName("zhifubaoSign")
    public String aliInfo;
    @SerializedName("app_signature2")
    public String aliSign;
    @SerializedName("app_signature")
    public String weChatSignature;
    @SerializedName("prepayid")
    public String prepayId;
    public String timestamp;
    public String noncestr;
    public String packageValue;
    public String message;
    public boolean noInventory;
    public String cashCouponCode;
    public String discount;
    public String cashCouponTitle;
    public String totalDiscount;
    public String scoreDiscount;
    public int dailyBuyCount;
    public ArrayList<String> afterSaleService;
    public int defaultIntegral;  //我的积分
    public String platformRebateAmount;



    /**
     * A default Gson omits null fields, so the JSON can hold fewer keys than the class has fields.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty-seven values are written here, and the Parcel constructor reads them back one for
        // one in this same order. A field added to one side must be added at the same spot on the
        // other, or every later field is read from the wrong bytes.
        dest.writeString(this.id);
        dest.writeFloat(this.price);
        dest.writeInt(this.limitNum);
        dest.writeInt(this.num);
        dest.writeInt(this.restAmount);
        dest.writeInt(this.number);
        dest.writeString(this.phone);
        dest.writeFloat(this.totalCost);
        dest.writeString(this.orderId);
        dest.writeString(this.aliInfo);
        dest.writeString(this.aliSign);
        dest.writeString(this.weChatSignature);
        dest.writeString(this.prepayId);
        dest.writeString(this.timestamp);
        dest.writeString(this.noncestr);
        dest.writeString(this.packageValue);
        dest.writeString(this.message);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte is
        // read back as true.
        dest.writeByte(noInventory ? (byte) 1 : (byte) 0);
        dest.writeString(this.cashCouponCode);
        dest.writeString(this.discount);
        dest.writeString(this.cashCouponTitle);
        dest.writeString(this.totalDiscount);
        dest.writeString(this.scoreDiscount);
        dest.writeInt(this.dailyBuyCount);
        // writeStringList keeps a null list apart from an empty one, and createStringArrayList on
        // the reading side returns null or a new ArrayList to match.
        dest.writeStringList(this.afterSaleService);
        dest.writeInt(this.defaultIntegral);
        dest.writeString(this.platformRebateAmount);
    }

    public OrderDetail() {
    }

    protected OrderDetail(Parcel in) {
        this.id = in.readString();
        this.price = in.readFloat();
        this.limitNum = in.readInt();
        this.num = in.readInt();
        this.restAmount = in.readInt();
        this.number = in.readInt();
        this.phone = in.readString();
        this.totalCost = in.readFloat();
        this.orderId = in.readString();
        this.aliInfo = in.readString();
        this.aliSign = in.readString();
        this.weChatSignature = in.readString();
        this.prepayId = in.readString();
        this.timestamp = in.readString();
        this.noncestr = in.readString();
        this.packageValue = in.readString();
        this.message = in.readString();
        this.noInventory = in.readByte() != 0;
        this.cashCouponCode = in.readString();
        this.discount = in.readString();
        this.cashCouponTitle = in.readString();
        this.totalDiscount = in.readString();
        this.scoreDiscount = in.readString();
        this.dailyBuyCount = in.readInt();
        this.afterSaleService = in.createStringArrayList();
        this.defaultIntegral = in.readInt();
        this.platformRebateAmount = in.readString();
    }

    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
