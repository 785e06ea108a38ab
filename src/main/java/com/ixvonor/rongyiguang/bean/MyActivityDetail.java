/*
 * Extends a coupon list entry with order, pricing, refund and verification details, adds its own
 * fields to the parent's Parcel data and serialises the whole object with Gson. writeToParcel lets
 * the parent write its fields first and then appends this class's fields. The Parcel constructor
 * calls the parent constructor first to consume the parent's part, then reads the rest in the same
 * order. CREATOR uses that constructor, so the two sequences of calls must stay in step.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyActivityDetail extends MyCouponListDetail implements Parcelable {
    public String useLimit;//使用时间限制
    public String useWay; //使用规则
    public String workTime;//分店营业时间
    public int num;//订单优惠券数量
    public float grouponPrice;
    public float currentPrice;

    public int ticketTotalNumber;
    public String telephone;
    @SerializedName("couponId")
    public String activity_id;
    public ArrayList<MyActivityCouponList> myActivityList;
    public int integral;

    public float couponDiscount;
    public float platformRebateAmount;
    public int unUsered;//未使用数量
    public float orderPrice;//订单总金额

    public int refundNum;//退款中的券数
    public int buyedNum;//已经购买的券数量

    public ArrayList<String> afterSaleService;
    public ArrayList<CheckCoupons> checkCoupons;//返回需要验证的券编号的list
    public ArrayList<RefundActivityList$RefundList> unRefundActivityList;
    public ArrayList<RefundActivityList> refundActivityList;


    /**
     * Gson walks this object's fields, including those inherited from the parent, so the JSON
     * holds both levels. activity_id is written under the key couponId.
     */
    @Override
    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    public MyActivityDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first, because the Parcel constructor calls super(in) before reading anything
        // else, so the parent's values have to lead the stream.
        super.writeToParcel(dest, flags);

        dest.writeString(this.useLimit);
        dest.writeString(this.useWay);
        dest.writeInt(this.num);
        dest.writeFloat(this.grouponPrice);
        dest.writeFloat(this.currentPrice);
        dest.writeInt(this.ticketTotalNumber);
        dest.writeString(this.telephone);
        dest.writeString(this.activity_id);
        dest.writeTypedList(this.myActivityList);
        dest.writeInt(this.integral);
        dest.writeFloat(this.couponDiscount);
        dest.writeFloat(this.platformRebateAmount);
        dest.writeInt(this.unUsered);
        dest.writeFloat(this.orderPrice);
        dest.writeInt(this.refundNum);
        dest.writeInt(this.buyedNum);
        dest.writeStringList(this.afterSaleService);
        dest.writeTypedList(this.checkCoupons);
        // workTime is written here, after checkCoupons, not in its declaration position. The
        // reader takes it from this same position.
        dest.writeString(this.workTime);
        dest.writeTypedList(this.unRefundActivityList);//未处理退款XX元，查看详情
        dest.writeTypedList(this.refundActivityList);//已退款券
    }

    protected MyActivityDetail(Parcel in) {
        // Consumes the parent's values before this class reads its own, matching writeToParcel.
        super(in);
        this.useLimit = in.readString();
        this.useWay = in.readString();
        this.num = in.readInt();
        this.grouponPrice = in.readFloat();
        this.currentPrice = in.readFloat();
        this.ticketTotalNumber = in.readInt();
        this.telephone = in.readString();
        this.activity_id = in.readString();
        this.myActivityList = in.createTypedArrayList(MyActivityCouponList.CREATOR);
        this.integral = in.readInt();
        this.couponDiscount = in.readFloat();
        this.platformRebateAmount = in.readFloat();
        this.unUsered = in.readInt();
        this.orderPrice = in.readFloat();
        this.refundNum = in.readInt();
        this.buyedNum = in.readInt();
        this.afterSaleService = in.createStringArrayList();
        this.checkCoupons = in.createTypedArrayList(CheckCoupons.CREATOR);
        this.workTime = in.readString();
        // The typed lists are rebuilt through each element type's CREATOR, so the elements must be
        // of exactly those types.
        this.unRefundActivityList = in.createTypedArrayList(RefundActivityList$RefundList.CREATOR);
        this.refundActivityList = in.createTypedArrayList(RefundActivityList.CREATOR);
    }

    public static final Creator<MyActivityDetail> CREATOR = new Creator<MyActivityDetail>() {
        @Override
        public MyActivityDetail createFromParcel(Parcel source) {
            return new MyActivityDetail(source);
        }

        @Override
        public MyActivityDetail[] newArray(int size) {
            return new MyActivityDetail[size];
        }
    };
}
