/*
 * Serves as GroupCouponDetail.CREATOR: it rebuilds instances by calling the Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupCouponDetailCreator implements Parcelable.Creator<GroupCouponDetail> {

    public GroupCouponDetail createFromParcel(Parcel source) {
        return new GroupCouponDetail(source);
    }

    public GroupCouponDetail[] newArray(int size) {
        return new GroupCouponDetail[size];
    }
}
