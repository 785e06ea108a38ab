/*
 * Wraps one response page of SpecialSale entries together with a BaseInfo paging object. The list
 * goes into the Parcel first and the page second, and the constructor reads them back in that
 * order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SpecialSaleResult implements Parcelable {

    public ArrayList<SpecialSale> data;
    public BaseInfo page;

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        // writeParcelable records the class name before the contents. That is why the reading side
        // has to pass BaseInfo's class loader to readParcelable.
        dest.writeParcelable(this.page, 0);
    }

    public SpecialSaleResult() {
    }

    protected SpecialSaleResult(Parcel in) {
        // Each element is rebuilt through SpecialSale.CREATOR, and a null list written by
        // writeTypedList comes back as null.
        this.data = in.createTypedArrayList(SpecialSale.CREATOR);
        this.page = in.readParcelable(BaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SpecialSaleResult> CREATOR = new Parcelable.Creator<SpecialSaleResult>() {
        @Override
        public SpecialSaleResult createFromParcel(Parcel source) {
            return new SpecialSaleResult(source);
        }

        @Override
        public SpecialSaleResult[] newArray(int size) {
            return new SpecialSaleResult[size];
        }
    };
}
