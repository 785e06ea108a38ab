/*
 * Describes an order to submit for one shop and guide, with a list of commodity lines, in both
 * Gson JSON and Parcelable forms. The outer writeToParcel writes the two ids and then the list
 * with writeList, which tags each element with its class so that the nested OrderDetailModel is
 * rebuilt through its CREATOR. The Parcel constructor reads the values back in the same order,
 * using OrderDetailModel's class loader to resolve the elements.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SubmitOrderModelParam implements Parcelable {
    public String shopId;
    public String guideId;
    public ArrayList<OrderDetailModel> ordeDetailModel;
    public String toJson() {
        // Gson writes the nested list as a JSON array under the field name ordeDetailModel,
        // spelled as it stands.
        return new Gson().toJson(this);
    }
    public SubmitOrderModelParam() {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeString(this.guideId);
        // writeList treats each element as a generic value and writes its class name, so each
        // element takes more bytes than writeTypedList would use.
        dest.writeList(this.ordeDetailModel);
    }
    SubmitOrderModelParam(Parcel in) {
        this.shopId = in.readString();
        this.guideId = in.readString();
        // readArrayList needs a class loader that can resolve OrderDetailModel; a list written as
        // null comes back as null.
        this.ordeDetailModel = in.readArrayList(OrderDetailModel.class.getClassLoader());
    }
    public static Parcelable.Creator<SubmitOrderModelParam> CREATOR = new Parcelable.Creator<SubmitOrderModelParam>() {
        @Override
        public SubmitOrderModelParam createFromParcel(Parcel source) {
            return new SubmitOrderModelParam(source);
        }
        @Override
        public SubmitOrderModelParam[] newArray(int size) {
            return new SubmitOrderModelParam[size];
        }
    };

    /* 内部静态类 */
    public static class OrderDetailModel implements Parcelable {
        public String commodityId;
        public long num;
        public String specId;
        public String toJson() {
            return new Gson().toJson(this);
        }

        public OrderDetailModel() {
        }
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.commodityId);
            // num is written as a long between the two strings; the reader calls readLong at the
            // same position, and any other width would misalign specId.
            dest.writeLong(this.num);
            dest.writeString(this.specId);
        }
        /**
         * Mirrors the writeToParcel order: commodityId, then num, then specId.
         */
        OrderDetailModel(Parcel in) {
            this.commodityId = in.readString();
            this.num = in.readLong();
            this.specId = in.readString();
        }
        public static Parcelable.Creator<OrderDetailModel> CREATOR = new Parcelable.Creator<OrderDetailModel>() {
            @Override
            public OrderDetailModel createFromParcel(Parcel source) {
                return new OrderDetailModel(source);
            }
            @Override
            public OrderDetailModel[] newArray(int size) {
                return new OrderDetailModel[size];
            }
        };
    }
}
