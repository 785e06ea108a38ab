/*
 * Holds four order counts, each kept as a string, and carries them between Android components
 * through Parcelable or turns them into JSON with Gson.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class MyOrderCount implements Parcelable {
    public String unPaidCount;       //待付款数目
    public String unReceiveCount;   //待收货数目
    public String unEvalueCount;    //待评价数目
    public String afterSaleCount;  //售后数目

    /**
     * Gson names each JSON key after its field, so the output uses keys such as unPaidCount, and a
     * default Gson leaves out fields that are still null.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order; swapping two writes here would
        // put one count into another field.
        dest.writeString(this.unPaidCount);
        dest.writeString(this.unReceiveCount);
        dest.writeString(this.unEvalueCount);
        dest.writeString(this.afterSaleCount);
    }

    public MyOrderCount() {
    }

    MyOrderCount(Parcel in) {
        this.unPaidCount = in.readString();
        this.unReceiveCount = in.readString();
        this.unEvalueCount = in.readString();
        this.afterSaleCount = in.readString();
    }

    public static final Creator<MyOrderCount> CREATOR = new Creator<MyOrderCount>() {
        @Override
        public MyOrderCount createFromParcel(Parcel source) {
            return new MyOrderCount(source);
        }

        @Override
        public MyOrderCount[] newArray(int size) {
            return new MyOrderCount[size];
        }
    };
}
