/*
 * Holds one item line of an order, with its name, price, quantity, thumbnail, return flag and the
 * activities it takes part in. It passes through a Parcel so that OrderListResult can carry a
 * typed list of these lines.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderListDetailList implements Parcelable
{
    public String itemName;  //商品名称
    public float orderPrice;  //商品价格
    protected int outDateFlag;  //是否接收退货
    protected int orderNum;     //商品数量
    protected String thumbnail; //商品小图
    protected ArrayList<MyActivityList> myActivityList; //商品参与的活动列表

    public OrderListDetailList() {
        super();
    }
    public String getThumbnail() {
        return thumbnail;
    }
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public ArrayList<MyActivityList> getMyActivityList() {
        return myActivityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        // The write order is name, thumbnail, flag, count, price, then activity list, which is not
        // the field order; the Parcel constructor reads in this same order.
        dest.writeString(this.thumbnail);
        dest.writeInt(this.outDateFlag);
        dest.writeInt(this.orderNum);
        dest.writeFloat(this.orderPrice);
        // The activity list goes through Java serialization, so the list and each MyActivityList
        // in it must be Serializable, and the reading side casts the result back without a check.
        dest.writeSerializable(this.myActivityList);
    }

    OrderListDetailList(Parcel in) {
        this.itemName = in.readString();
        this.thumbnail = in.readString();
        this.outDateFlag = in.readInt();
        this.orderNum = in.readInt();
        this.orderPrice = in.readFloat();
        this.myActivityList = (ArrayList<MyActivityList>) in.readSerializable();
    }

    public static Creator<OrderListDetailList> CREATOR = new Creator<OrderListDetailList>() {
        @Override
        public OrderListDetailList createFromParcel(Parcel source) {
            return new OrderListDetailList(source);
        }

        @Override
        public OrderListDetailList[] newArray(int size) {
            return new OrderListDetailList[size];
        }
    };
}
