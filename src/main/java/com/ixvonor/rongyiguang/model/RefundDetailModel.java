/*
 * Info response whose info is one refund's full record, RefundDetailData, which can be sent
 * through a Parcel. Its nineteen string fields, from refundTypeId to refundStatus, go out first,
 * then the picture list, then the shopIM array. The Parcel constructor reads them back in exactly
 * that order, and CREATOR builds instances through it. Amounts, counts and times all stay strings
 * as received.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RefundDetailModel extends InfoBaseModel {
    public RefundDetailData info;

    public static class RefundDetailData implements Parcelable {
        public String refundTypeId;
        public String shopDealTime;
        public String refundTime;
        public String otherRefundTimes;
        public String sonOrderId;
        public String unitPrice;
        public String quantity;
        public String commodityPostage;
        public String refundId;
        public String countDown;
        public String closeReason;
        public String refundAmount;
        public String refundComment;
        public String parentOrderStatus;
        public String expressTime;
        public String expressBillId;
        public String expressName;
        public String refundDescribe;
        public String refundStatus;
        /**
         * Picture entries kept as strings; they are parceled right after the nineteen single
         * strings.
         */
        public ArrayList<String> refundPicList;
        public String[] shopIM;

        public RefundDetailData() {
        }

        /**
         * Each read must line up with the matching write in writeToParcel. For example, reading
         * refundPicList before refundStatus would treat a string slot as a list and shift every
         * field after it.
         */
        RefundDetailData(Parcel in) {
            refundTypeId = in.readString();
            shopDealTime = in.readString();
            refundTime = in.readString();
            otherRefundTimes = in.readString();
            sonOrderId = in.readString();
            unitPrice = in.readString();
            quantity = in.readString();
            commodityPostage = in.readString();
            refundId = in.readString();
            countDown = in.readString();
            closeReason = in.readString();
            refundAmount = in.readString();
            refundComment = in.readString();
            parentOrderStatus = in.readString();
            expressTime = in.readString();
            expressBillId = in.readString();
            expressName = in.readString();
            refundDescribe = in.readString();
            refundStatus = in.readString();
            // createStringArrayList and createStringArray rebuild what writeStringList and
            // writeStringArray wrote; a null list or array reads back as null.
            refundPicList = in.createStringArrayList();
            shopIM = in.createStringArray();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in declaration order, matching the Parcel constructor step for
            // step.
            dest.writeString(refundTypeId);
            dest.writeString(shopDealTime);
            dest.writeString(refundTime);
            dest.writeString(otherRefundTimes);
            dest.writeString(sonOrderId);
            dest.writeString(unitPrice);
            dest.writeString(quantity);
            dest.writeString(commodityPostage);
            dest.writeString(refundId);
            dest.writeString(countDown);
            dest.writeString(closeReason);
            dest.writeString(refundAmount);
            dest.writeString(refundComment);
            dest.writeString(parentOrderStatus);
            dest.writeString(expressTime);
            dest.writeString(expressBillId);
            dest.writeString(expressName);
            dest.writeString(refundDescribe);
            dest.writeString(refundStatus);
            // The list goes before the array; the constructor reads them in this order too.
            dest.writeStringList(refundPicList);
            dest.writeStringArray(shopIM);
        }

        /**
         * Factory used to rebuild RefundDetailData from a Parcel and to allocate arrays of nulls
         * for it.
         */
        public static final Creator<RefundDetailData> CREATOR = new Creator<RefundDetailData>() {
            @Override
            public RefundDetailData createFromParcel(Parcel source) {
                return new RefundDetailData(source);
            }

            @Override
            public RefundDetailData[] newArray(int size) {
                return new RefundDetailData[size];
            }
        };
    }
}
