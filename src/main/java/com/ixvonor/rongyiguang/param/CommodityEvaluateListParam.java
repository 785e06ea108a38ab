/*
 * Paged request for a commodity's comments, filtered by comment level. toJson serializes it, and
 * it is carried between components as a Parcel.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 获取商品评论列表
 */
public class CommodityEvaluateListParam extends BaseListParam implements Parcelable {
    public String commodityId;// 商品id
    public int commentLevel;// 评论类型

    @Override
    public String toJson() { return new Gson().toJson(this); }

    public CommodityEvaluateListParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The paging fields from BaseListParam are parcelled after the class's own two. jsessionid
        // is not parcelled, so it comes back null.
        dest.writeString(this.commodityId);
        dest.writeInt(this.commentLevel);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reading currentPage and pageSize here overwrites the defaults of 1 and 20 set by
     * BaseListParam's field initializers.
     */
    CommodityEvaluateListParam(Parcel in) {
        this.commodityId = in.readString();
        this.commentLevel = in.readInt();
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<CommodityEvaluateListParam> CREATOR = new Parcelable.Creator<CommodityEvaluateListParam>() {
        @Override
        public CommodityEvaluateListParam createFromParcel(Parcel source) {
            return new CommodityEvaluateListParam(source);
        }

        @Override
        public CommodityEvaluateListParam[] newArray(int size) {
            return new CommodityEvaluateListParam[size];
        }
    };
}
