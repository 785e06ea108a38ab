/*
 * Builds an order submission from cart ids and per-shop parent orders, each holding line items, in
 * both Gson JSON and Parcelable forms. The data nests three levels: SubmitOrderParam holds
 * parentOrder items, and each parentOrder holds sonOrder items. At every level, lists are written
 * with writeList and read with readArrayList, so each Parcelable element is stored with its class
 * name and recreated through its own CREATOR. Each writeToParcel must stay in step with its Parcel
 * constructor.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SubmitOrderParam implements Parcelable {
    public ArrayList<String> commodityCartIds;
    public ArrayList<parentOrder> parentOrderList;

    public String toJson() {
        // Gson recurses into both lists, producing nested JSON arrays of parent orders and their
        // line items.
        return new Gson().toJson(this);
    }

    public SubmitOrderParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cart id list is written before the parent orders, and the constructor reads them
        // back in this order.
        dest.writeList(this.commodityCartIds);
        dest.writeList(this.parentOrderList);
    }

    SubmitOrderParam(Parcel in) {
        this.commodityCartIds = in.readArrayList(String.class.getClassLoader());
        // A list written as null is read back as null, so callers must not assume that either list
        // exists after unparcelling.
        this.parentOrderList = in.readArrayList(parentOrder.class.getClassLoader());
    }

    public static Parcelable.Creator<SubmitOrderParam> CREATOR = new Parcelable.Creator<SubmitOrderParam>() {
        @Override
        public SubmitOrderParam createFromParcel(Parcel source) {
            return new SubmitOrderParam(source);
        }

        @Override
        public SubmitOrderParam[] newArray(int size) {
            return new SubmitOrderParam[size];
        }
    };

    /* 内部静态类 */
    public static class parentOrder implements Parcelable {
        public String shopId;
        public String comment;
        public String addressId;
        public ArrayList<sonOrder> sonOrderList;

        public String toJson() {
            return new Gson().toJson(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shopId);
            dest.writeString(this.comment);
            dest.writeString(this.addressId);
            // sonOrderList is written last, after the three strings, so each sonOrder is tagged
            // with its class and later rebuilt through sonOrder.CREATOR.
            dest.writeList(this.sonOrderList);
        }

        public parentOrder() {
        }

        /**
         * Reads the three strings before the list, mirroring writeToParcel; reordering either side
         * corrupts every field after the change.
         */
        parentOrder(Parcel in) {
            this.shopId = in.readString();
            this.comment = in.readString();
            this.addressId = in.readString();
            this.sonOrderList = in.readArrayList(sonOrder.class.getClassLoader());
        }

        public static Parcelable.Creator<parentOrder> CREATOR = new Parcelable.Creator<parentOrder>() {
            @Override
            public parentOrder createFromParcel(Parcel source) {
                return new parentOrder(source);
            }

            @Override
            public parentOrder[] newArray(int size) {
                return new parentOrder[size];
            }
        };
    }

    public static class sonOrder implements Parcelable {
        public String couponCode;
        public String type;
        public String specId;
        /**
         * num is held as a String here, unlike the long in OrderDetailModel, so Gson emits it as a
         * JSON string.
         */
        public String num;
        public String commodityId;

        public String toJson() {
            return new Gson().toJson(this);
        }

        public sonOrder() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.couponCode);
            dest.writeString(this.type);
            dest.writeString(this.specId);
            dest.writeString(this.num);
            dest.writeString(this.commodityId);
        }

        /**
         * Reads the five strings in write order: couponCode, type, specId, num, commodityId.
         */
        sonOrder(Parcel in) {
            this.couponCode = in.readString();
            this.type = in.readString();
            this.specId = in.readString();
            this.num = in.readString();
            this.commodityId = in.readString();
        }

        public static Parcelable.Creator<sonOrder> CREATOR = new Parcelable.Creator<sonOrder>() {
            @Override
            public sonOrder createFromParcel(Parcel source) {
                return new sonOrder(source);
            }

            @Override
            public sonOrder[] newArray(int size) {
                return new sonOrder[size];
            }
        };
    }
}
