/*
 * Holds two lists of RebateDetail, productList and allList, and converts them to JSON with Gson or
 * to an Android Parcel. Both lists go through writeList and readArrayList in the same order,
 * productList first; swapping either side would swap the two lists on reading.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.RebateDetail;

import java.util.ArrayList;

public class CommodityCouponModel$CommodityCouponData implements Parcelable {

    public ArrayList<RebateDetail> productList;
    public ArrayList<RebateDetail> allList;

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


    public CommodityCouponModel$CommodityCouponData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.productList);
        dest.writeList(this.allList);
    }

    CommodityCouponModel$CommodityCouponData(Parcel in) {
        // The RebateDetail class loader lets readArrayList resolve the element classes that
        // writeList recorded.
        this.productList = in.readArrayList(RebateDetail.class.getClassLoader());
        this.allList = in.readArrayList(RebateDetail.class.getClassLoader());
    }

    public static Creator<CommodityCouponModel$CommodityCouponData> CREATOR = new CommodityCouponDataCreator();
}
