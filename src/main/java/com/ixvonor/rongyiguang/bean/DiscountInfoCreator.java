/*
 * Rebuilds PostOrders.DiscountInfo objects from a Parcel through its parcel constructor and
 * allocates typed arrays of them; DiscountInfo.CREATOR points here.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DiscountInfoCreator implements Parcelable.Creator<PostOrders.DiscountInfo> {
    @Override
    public PostOrders.DiscountInfo createFromParcel(Parcel source) {
        return new PostOrders.DiscountInfo(source);
    }

    @Override
    public PostOrders.DiscountInfo[] newArray(int size) {
        return new PostOrders.DiscountInfo[size];
    }
}
