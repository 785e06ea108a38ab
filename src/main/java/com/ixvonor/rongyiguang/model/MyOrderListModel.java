/*
 * Describes a page of orders as result.data, with a BaseInfo under result.page, and defines
 * sonOrder, one ordered item that can travel through a Parcel. sonOrder writes nine strings and
 * then its SpecColumnValues list, and its Parcel constructor reads them back in that same order.
 * CREATOR builds each sonOrder through that constructor. fromListToString turns a spec list into a
 * single string by delegating to SpecColumnValues.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.BaseInfo;
import com.ixvonor.rongyiguang.bean.MyOrderListData;
import com.ixvonor.rongyiguang.bean.SpecColumnValues;

import java.util.ArrayList;

public class MyOrderListModel extends BaseMetaModel {
    public Result result;

    public static String fromListToString(ArrayList<SpecColumnValues> specColumnValues) {
        return SpecColumnValues.fromListToString(specColumnValues);
    }

    public static class Result {
        public ArrayList<MyOrderListData> data;
        public BaseInfo page;
    }

    public static class sonOrder implements Parcelable {
        public String commodityId;
        public String commodityName;
        public String commodityPic;
        public String commodityOriginalPrice;
        public String commodityCurrentPrice;
        public String num;
        public String discount;
        public String description;
        public String refundStatus;
        public ArrayList<SpecColumnValues> specColumnValues;

        public sonOrder() {
        }

        /**
         * Used by CREATOR; each read must match the order in writeToParcel, or every later field
         * takes the wrong value.
         */
        sonOrder(Parcel in) {
            commodityId = in.readString();
            commodityName = in.readString();
            commodityPic = in.readString();
            commodityOriginalPrice = in.readString();
            commodityCurrentPrice = in.readString();
            num = in.readString();
            discount = in.readString();
            description = in.readString();
            refundStatus = in.readString();
            // The list is rebuilt through SpecColumnValues.CREATOR because writeTypedList stores
            // no class names for its items.
            specColumnValues = in.createTypedArrayList(SpecColumnValues.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(commodityId);
            dest.writeString(commodityName);
            dest.writeString(commodityPic);
            dest.writeString(commodityOriginalPrice);
            dest.writeString(commodityCurrentPrice);
            dest.writeString(num);
            dest.writeString(discount);
            dest.writeString(description);
            dest.writeString(refundStatus);
            // Written last to match the constructor, which reads the list only after all nine
            // strings.
            dest.writeTypedList(specColumnValues);
        }

        /**
         * Factory the platform uses to rebuild a sonOrder from a Parcel and to allocate sonOrder
         * arrays.
         */
        public static final Creator<sonOrder> CREATOR = new Creator<sonOrder>() {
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
