/*
 * Carries two lists of string ids for an order submission and passes them between components as a
 * Parcelable. Both lists are written and read in the same order, and a null list comes back as
 * null rather than empty.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 提交的订单的基础模型，主要是一些配送服务等信息
 */
public class ShoppingCardOrderModer extends BaseBean implements Parcelable {
    //订单模型id
    public ArrayList<String> orderModerIdList;
    //购物指南或者店铺id
    public ArrayList<String> guideIds;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orderModerIdList goes first, then guideIds, matching the Parcel constructor.
        dest.writeStringList(this.orderModerIdList);
        dest.writeStringList(this.guideIds);
    }

    public ShoppingCardOrderModer() {
    }

    protected ShoppingCardOrderModer(Parcel in) {
        this.orderModerIdList = in.createStringArrayList();
        this.guideIds = in.createStringArrayList();
    }

    public static final Creator<ShoppingCardOrderModer> CREATOR = new Creator<ShoppingCardOrderModer>() {
        @Override
        public ShoppingCardOrderModer createFromParcel(Parcel source) {
            return new ShoppingCardOrderModer(source);
        }

        @Override
        public ShoppingCardOrderModer[] newArray(int size) {
            return new ShoppingCardOrderModer[size];
        }
    };
}
