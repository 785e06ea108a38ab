/*
 * Carries a list of order ids and a string-to-string map through a Parcel. The list is written as
 * strings and the map as one Serializable.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailParam extends BaseParam implements Parcelable {

    public ArrayList<String> orderModerIdList;
    public HashMap<String,String> detailModelMap;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.orderModerIdList);
        dest.writeSerializable(this.detailModelMap);
    }

    public OrderDetailParam() {
    }

    protected OrderDetailParam(Parcel in) {
        this.orderModerIdList = in.createStringArrayList();
        // readSerializable returns Object, so the map is cast back to HashMap. A map that was
        // written as null reads back as null.
        this.detailModelMap = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<OrderDetailParam> CREATOR = new OrderDetailParamCreator();
}
