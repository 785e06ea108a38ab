/*
 * Describes one coupon or rebate item: dates, status and type codes, string lists for product ids
 * and labels, and a flag for showing a check box. It serializes to JSON through Gson and
 * round-trips through a Parcel; the writer and the reader walk the same sixteen values in the same
 * order. Equality is decided by coupon code alone.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.util.ArrayList;

public class RebateDetail implements Parcelable {
    public String shopName;
    public String couponCode;                        //优惠券ID
    public String title;
    public String discount;			    //优惠金额
    public String validBeginDate;		//有效期起始日期
    public String validEndDate;          //有效日期截止
    public int status;                         //优惠券状态 10：可用 20：使用中 30：15天后过期 40：已使用
    public String type;                             // 优惠券类型 10：立减金额 20:固定折扣 30:单品折扣 40：第二件打折
    public ArrayList<String> productIds;
    public String useDescription;              //使用说明 eg: 仅限头等舱
    public String recommend; //  eg:品牌馆特卖或微信推荐
    public String description; //详细讲解内容eg: 凭优惠券成为品牌会员立享7折优惠
    public String limitDesc; //限用说明,实例:("满1000减100", "仅限头等舱", "指定商品及品牌")
    public ArrayList<String> label; //标签，eg: 品牌馆优惠券，微信专享，随时退款
    public int applyScope; //使用范围；10通用，20品牌专用，30商品专用
    // 是否显示打勾的选择框
    public boolean isShowCheck;

    public String toJson() {
        Gson g = new Gson();
        return g.toJson(this);
    }

    /**
     * A RebateDetail argument counts as equal only when this object's couponCode passes
     * StringHelper.isNotEmpty and matches the other couponCode ignoring case, so ABC1 and abc1
     * match. Otherwise the result is false. For any other type of argument, Object.equals applies.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RebateDetail) {
            return StringHelper.isNotEmpty(couponCode) && couponCode.equalsIgnoreCase(((RebateDetail) o).couponCode);
        }
        return super.equals(o);
    }

    public RebateDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopName);
        dest.writeString(this.couponCode);
        dest.writeString(this.title);
        dest.writeString(this.discount);
        dest.writeString(this.validBeginDate);
        dest.writeString(this.validEndDate);
        dest.writeInt(this.status);
        dest.writeString(this.type);
        // writeList tags each element with its value type, and readArrayList builds a fresh
        // ArrayList from those tags, or returns null when the field was null at write time.
        dest.writeList(this.productIds);
        dest.writeString(this.useDescription);
        dest.writeString(this.recommend);
        dest.writeString(this.description);
        dest.writeString(this.limitDesc);
        dest.writeList(this.label);
        dest.writeInt(this.applyScope);
        // The flag is written last as one byte, 1 or 0, and the reader maps any non-zero byte back
        // to true.
        dest.writeByte((byte) (isShowCheck ? 1 : 0));

    }

    protected RebateDetail(Parcel in) {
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
        isShowCheck = in.readByte() != 0;
    }

    public static final Creator<RebateDetail> CREATOR = new RebateDetail$1();
}
