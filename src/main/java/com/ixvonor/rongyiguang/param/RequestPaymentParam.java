/*
 * Payment request holding a list of order numbers and a payment event type. toJson serializes it
 * to JSON, or it is parcelled as a list and then a string.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class RequestPaymentParam implements Parcelable {
    public ArrayList<String> orderNums;
    public String paymentEventType;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public RequestPaymentParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.orderNums);
        dest.writeString(this.paymentEventType);
    }

    RequestPaymentParam(Parcel in) {
        // writeList stores each element as a typed value, and readArrayList restores them with the
        // given class loader. A null list reads back as null.
        this.orderNums = in.readArrayList(String.class.getClassLoader());
        this.paymentEventType = in.readString();
    }

    public static Creator<RequestPaymentParam> CREATOR = new RequestPaymentParamCreator();
}
