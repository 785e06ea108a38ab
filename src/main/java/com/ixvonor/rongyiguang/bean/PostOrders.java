/*
 * Collects an order submission: PostOrderDetail items, a phone number, cash coupon and rebate
 * codes, and a nested DiscountInfo for points deduction. toJson serialises the whole graph with
 * Gson. The Parcelable methods write the list, the three strings and DiscountInfo in that order,
 * and the Parcel constructor reads them back the same way.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PostOrders implements Parcelable {

    public ArrayList<PostOrderDetail> orderMaps;
    //    填写手机号码
    public String phone;
    //   现金卡号
    public String cashCouponCode;
    //    平台返利
    public String platformRebateCode;
    // 积分使用抵扣相关的信息
    public DiscountInfo discountInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public PostOrders() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderMaps);
        dest.writeString(this.phone);
        dest.writeString(this.cashCouponCode);
        dest.writeString(this.platformRebateCode);
        // writeParcelable stores the class name ahead of the fields, or a null marker when
        // discountInfo is null.
        dest.writeParcelable(this.discountInfo, 0);
    }

    protected PostOrders(Parcel in) {
        this.orderMaps = in.createTypedArrayList(PostOrderDetail.CREATOR);
        this.phone = in.readString();
        this.cashCouponCode = in.readString();
        this.platformRebateCode = in.readString();
        // The class loader from DiscountInfo.class lets readParcelable resolve that stored name; a
        // null written value reads back as null.
        this.discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
    }

    public static final Creator<PostOrders> CREATOR = new PostOrdersCreator();

    /**
     * Parcelled as an int followed by a string; its CREATOR is DiscountInfoCreator.
     */
    public static class DiscountInfo implements Parcelable {

        public int score;
        public String scoreDeduction;

        public String toJson() {
            return new Gson().toJson(this);
        }

        public DiscountInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.score);
            dest.writeString(this.scoreDeduction);
        }

        protected DiscountInfo(Parcel in) {
            this.score = in.readInt();
            this.scoreDeduction = in.readString();
        }

        public static final Creator<DiscountInfo> CREATOR = new DiscountInfoCreator();
    }
}
