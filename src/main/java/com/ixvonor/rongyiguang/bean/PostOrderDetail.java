/*
 * Represents one item of an order submission (groupon id, quantity and phone) that can go to JSON
 * through Gson or into a Parcel.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class PostOrderDetail implements Parcelable {

    public String grouponId;
    public int number;
    public String phone;

    /**
     * Takes its arguments as phone, grouponId, number, unlike the field and parcel order.
     */
    public PostOrderDetail(String phone, String grouponId, int number) {
        this.phone = phone;
        this.grouponId = grouponId;
        this.number = number;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new Gson on each call and serialises the public fields under their Java names.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.grouponId);
        dest.writeInt(this.number);
        dest.writeString(this.phone);
    }

    protected PostOrderDetail(Parcel in) {
        this.grouponId = in.readString();
        this.number = in.readInt();
        this.phone = in.readString();
    }

    public static final Creator<PostOrderDetail> CREATOR = new PostOrderDetailCreator();
}
