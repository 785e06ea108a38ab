/*
 * Holds an order comment request with nested comments for each sub-order. toJson turns it into
 * JSON with Gson, and the Parcelable methods pass it between Android components. The outer
 * writeToParcel and the Parcel constructor must keep the same field order. Each sonOrder in the
 * list is written and restored through its own writeToParcel, constructor and CREATOR.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MyOrderCommentParam implements Parcelable {

    public String orderId;
    public String shopId;
    public String mark;
    public String shopLevel;
    public ArrayList<sonOrder> sonOrderList;

    /**
     * Gson serializes the public instance fields, including the nested sonOrder list. Static
     * CREATOR fields are skipped, and by default null fields are left out.
     */
    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public MyOrderCommentParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.shopId);
        dest.writeString(this.mark);
        dest.writeString(this.shopLevel);
        // writeList stores each element with its class name, so readArrayList in the constructor
        // needs a class loader that can find sonOrder. A null list is written as a marker and read
        // back as null.
        dest.writeList(this.sonOrderList);
    }

    MyOrderCommentParam(Parcel in) {
        this.orderId = in.readString();
        this.shopId = in.readString();
        this.mark = in.readString();
        this.shopLevel = in.readString();
        this.sonOrderList = in.readArrayList(sonOrder.class.getClassLoader());
    }

    public static Creator<MyOrderCommentParam> CREATOR = new MyOrderCommentParamCreator();

    public static class sonOrder implements Parcelable {

        public String sonOrderId;
        public String commentLevel;
        public String commentDetail;
        public String[] commentPicList;

        public String toJson(){
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        public sonOrder() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sonOrderId);
            dest.writeString(this.commentLevel);
            dest.writeString(this.commentDetail);
            // A null array survives the round trip: writeStringArray marks it and
            // createStringArray returns null.
            dest.writeStringArray(this.commentPicList);
        }

        sonOrder(Parcel in) {
            this.sonOrderId = in.readString();
            this.commentLevel = in.readString();
            this.commentDetail = in.readString();
            this.commentPicList = in.createStringArray();
        }

        public static Creator<sonOrder> CREATOR = new MyOrderCommentSonOrderCreator();
    }
}
