/*
 * Carries the two string lists filled in after an order is submitted: detail model ids and parent
 * order numbers. Both lists are written to a Parcel and read back in the same order.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubmitOrderData extends BaseBean implements Parcelable {

    public ArrayList<String> detailModelIds;

    public ArrayList<String> parentOrderNumList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList stores a size and then each string, and it marks a null list so that
        // createStringArrayList returns null for it. The two lists have to be read in the order
        // they are written.
        dest.writeStringList(this.detailModelIds);
        dest.writeStringList(this.parentOrderNumList);
    }

    public SubmitOrderData() {
    }

    protected SubmitOrderData(Parcel in) {
        this.detailModelIds = in.createStringArrayList();
        this.parentOrderNumList = in.createStringArrayList();
    }

    public static final Creator<SubmitOrderData> CREATOR = new Creator<SubmitOrderData>() {
        @Override
        public SubmitOrderData createFromParcel(Parcel source) {
            return new SubmitOrderData(source);
        }

        @Override
        public SubmitOrderData[] newArray(int size) {
            return new SubmitOrderData[size];
        }
    };
}
