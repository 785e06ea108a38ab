/*
 * Refund request for an after-sale order: eight string fields that toJson turns into a JSON body,
 * and that writeToParcel and the Parcel constructor carry between components.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 申请退款
 */
public class AfterSaleRefundReasonParam implements Parcelable {

    public String sonOrderId;
    public String requestServeId;
    /**
     * Kept as a String, so the amount goes into the JSON and the Parcel as text, exactly as set.
     */
    public String refundAmount;
    public String expressBillId;
    public String expressId;
    public String expressName;
    public String refundReasonId;
    public String refundComment;

    /**
     * The class has no jsessionid, so the JSON carries only these eight fields, and Gson skips any
     * left null.
     */
    public String toJson() { return new Gson().toJson(this);}

    public AfterSaleRefundReasonParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order and read back in the same order. A new field
        // must be added at the same position in both methods.
        dest.writeString(this.sonOrderId);
        dest.writeString(this.requestServeId);
        dest.writeString(this.refundAmount);
        dest.writeString(this.expressBillId);
        dest.writeString(this.expressId);
        dest.writeString(this.expressName);
        dest.writeString(this.refundReasonId);
        dest.writeString(this.refundComment);
    }

    AfterSaleRefundReasonParam(Parcel in) {
        this.sonOrderId = in.readString();
        this.requestServeId = in.readString();
        this.refundAmount = in.readString();
        this.expressBillId=  in.readString();
        this.expressId = in.readString();
        this.expressName = in.readString();
        this.refundReasonId = in.readString();
        this.refundComment = in.readString();
    }

    public static Creator<AfterSaleRefundReasonParam> CREATOR = new Creator<AfterSaleRefundReasonParam>() {
        @Override
        public AfterSaleRefundReasonParam createFromParcel(Parcel source) {
            return new AfterSaleRefundReasonParam(source);
        }

        @Override
        public AfterSaleRefundReasonParam[] newArray(int size) {
            return new AfterSaleRefundReasonParam[size];
        }
    };
}
