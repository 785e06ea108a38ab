/*
 * Describes one purchased item in a group-coupon order: its price, count, thumbnail and the
 * per-coupon MyActivityList entries whose status values MyGroupCouponListDetail inspects. The
 * fields are parcelled in declaration order, ending with the coupon list.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyGroupCouponDetail implements Parcelable{
    public String itemName;//优惠券标题
    public int orderNum;
    public float orderPrice;
    public int outDateFlag;
    public String thumbnail;
    public int orderDetailId;
    /**
     * Parcelled with writeList rather than as a typed list, so each element is written with its
     * own type marker and read back through MyActivityList's class loader.
     */
    public ArrayList<MyActivityList> myActivityList;
    public String getItemName() { return itemName; }
    public int getOrderNum() { return orderNum; }
    public float getOrderPrice() { return orderPrice; }
    public int getOutDateFlag() { return outDateFlag; }
    public String getThumbnail() { return thumbnail; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        dest.writeInt(this.orderNum);
        dest.writeFloat(this.orderPrice);
        dest.writeInt(this.outDateFlag);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.orderDetailId);
        dest.writeList(this.myActivityList);
    }

    public MyGroupCouponDetail() {
    }

    /**
     * Parcel constructor used by CREATOR. It must read the values in the order writeToParcel
     * writes them.
     */
    MyGroupCouponDetail(Parcel in) {
        this.itemName = in.readString();
        this.orderNum = in.readInt();
        this.orderPrice = in.readFloat();
        this.outDateFlag = in.readInt();
        this.thumbnail = in.readString();
        this.orderDetailId = in.readInt();
        // readArrayList returns an untyped list, so the elements come back as whatever types
        // writeList recorded.
        this.myActivityList = in.readArrayList(MyActivityList.class.getClassLoader());
    }

    public static final Creator<MyGroupCouponDetail> CREATOR = new Creator<MyGroupCouponDetail>() {
        @Override
        public MyGroupCouponDetail createFromParcel(Parcel source) {
            return new MyGroupCouponDetail(source);
        }

        @Override
        public MyGroupCouponDetail[] newArray(int size) {
            return new MyGroupCouponDetail[size];
        }
    };
}
