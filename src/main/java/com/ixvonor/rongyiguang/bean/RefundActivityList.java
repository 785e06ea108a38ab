/*
 * Groups refund activity entries under one refundId and parcels them as a string followed by a
 * typed list.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RefundActivityList implements Parcelable {
    public String refundId;
    public ArrayList<RefundActivityList$RefundList> refundList;
    public RefundActivityList() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.refundId);
        // writeTypedList writes the element count, then for each element a null marker and that
        // element's own fields, without a class name. This is why the constructor reads the list
        // with RefundActivityList$RefundList.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.refundList);
    }

    protected RefundActivityList(Parcel in) {
        this.refundId = in.readString();
        this.refundList = in.createTypedArrayList(RefundActivityList$RefundList.CREATOR);
    }

    public static final Creator<RefundActivityList> CREATOR = new RefundActivityList$1();

}
