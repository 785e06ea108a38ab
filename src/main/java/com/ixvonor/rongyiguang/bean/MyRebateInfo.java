/*
 * Wraps one page of rebate entries plus the paging numbers inherited from InfoBaseListModel, and
 * passes them through a Parcel or out as JSON.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.model.InfoBaseListModel;

import java.util.ArrayList;

public class MyRebateInfo extends InfoBaseListModel implements Parcelable {

    public ArrayList<RebateDetail> myCouponList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes through Java serialization, so it and each RebateDetail in it must be
        // Serializable; the three paging ints follow and are read back in the same order.
        dest.writeSerializable(this.myCouponList);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.currentPage);
    }

    public String toJson(){
        return new Gson().toJson(this);
    }

    public MyRebateInfo() {
    }

    MyRebateInfo(Parcel in) {
        // The cast assumes the serialized object is the list written above.
        this.myCouponList = (ArrayList<RebateDetail>) in.readSerializable();
        this.totalPage = in.readInt();
        this.pageSize = in.readInt();
        this.currentPage = in.readInt();
    }

    public static final Parcelable.Creator<MyRebateInfo> CREATOR = new Parcelable.Creator<MyRebateInfo>() {
        @Override
        public MyRebateInfo createFromParcel(Parcel source) {
            return new MyRebateInfo(source);
        }

        @Override
        public MyRebateInfo[] newArray(int size) {
            return new MyRebateInfo[size];
        }
    };
}
