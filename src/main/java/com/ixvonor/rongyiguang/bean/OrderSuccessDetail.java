/*
 * Carries a purchased item's name, quantity, points used and trade-way code as a Parcelable; Gson
 * reads name from the JSON key given in @SerializedName.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderSuccessDetail implements Parcelable{

    public int number;//购买数量
    @SerializedName("groupon_name")
    public String name;//商品名称
    public int score;//使用积分
    public int trade_way;//提货方式1.未选择 2.到店自取3.送货上门（快递）
//到店自取 = 支付预支 + 扣除支付定金+积分抵用
//送货上门（快递）= 支付预支 + 扣除支付定金+邮费（或者退款）+积分抵用

    public OrderSuccessDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name is written first, ahead of number, and the Parcel constructor reads in this same
        // order rather than field declaration order.
        dest.writeString(this.name);
        dest.writeInt(this.number);
        dest.writeInt(this.score);
        dest.writeInt(this.trade_way);
    }
    OrderSuccessDetail(Parcel in) {
        this.name = in.readString();
        this.number = in.readInt();
        this.score = in.readInt();
        this.trade_way = in.readInt();
    }

    public static final Creator<OrderSuccessDetail> CREATOR = new OrderSuccessDetailCreator();
}
