/*
 * Wraps a review list together with the total comment and praise counts. toJson renders it through
 * Gson, and as a Parcelable it writes the two counts and then the list, which nests each review's
 * own parcel data.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CommodityEvaluateInfo implements Parcelable {
    /**
     * 商品评价信息
     */
    public int commentCount;
    public int praiseCount;
    public ArrayList<CommodityEvaluate> comments;

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        // writeList hands each CommodityEvaluate to its own writeToParcel, which in turn writes
        // that review's spec list, so three levels of objects end up in one parcel.
        dest.writeList(this.comments);
    }

    public CommodityEvaluateInfo() {
    }

    CommodityEvaluateInfo(Parcel in) {
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        // The class loader resolves CommodityEvaluate's CREATOR for each list entry; a null list
        // written on the other side comes back null.
        this.comments = in.readArrayList(CommodityEvaluate.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommodityEvaluateInfo> CREATOR = new Parcelable.Creator<CommodityEvaluateInfo>() {
        @Override
        public CommodityEvaluateInfo createFromParcel(Parcel source) {
            return new CommodityEvaluateInfo(source);
        }

        @Override
        public CommodityEvaluateInfo[] newArray(int size) {
            return new CommodityEvaluateInfo[size];
        }
    };
}
