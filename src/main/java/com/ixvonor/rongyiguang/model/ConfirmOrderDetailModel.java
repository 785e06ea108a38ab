/*
 * Holds a list of OrderDetail entries, a payDownTime string and the inherited meta, for JSON
 * output through Gson or transfer through a Parcel. Unlike the InfoBaseModel wrappers, it carries
 * no success, code or message fields. Its parcel layout is the result list, then payDownTime, then
 * meta, and both the constructor and writeToParcel keep that order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.OrderDetail;

import java.util.ArrayList;

public class ConfirmOrderDetailModel extends BaseModel implements Parcelable {
    public ArrayList<OrderDetail> result;
    public String payDownTime;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public ConfirmOrderDetailModel() {}

    ConfirmOrderDetailModel(Parcel in) {
        // OrderDetail's class loader resolves the entries that writeList stored. A list written as
        // null reads back as null.
        this.result = in.readArrayList(OrderDetail.class.getClassLoader());
        this.payDownTime = in.readString();
        this.meta = (Meta) in.readParcelable(Meta.class.getClassLoader());
    }

    public static final Creator<ConfirmOrderDetailModel> CREATOR = new Creator<ConfirmOrderDetailModel>() {
        public ConfirmOrderDetailModel createFromParcel(Parcel source) {
            return new ConfirmOrderDetailModel(source);
        }

        public ConfirmOrderDetailModel[] newArray(int size) {
            return new ConfirmOrderDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.result);
        dest.writeString(this.payDownTime);
        dest.writeParcelable(this.meta, 0);
    }


}
