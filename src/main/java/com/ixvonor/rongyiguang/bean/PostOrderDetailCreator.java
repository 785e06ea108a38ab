/*
 * Rebuilds a PostOrderDetail from a Parcel through its protected constructor and creates
 * PostOrderDetail arrays of a requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PostOrderDetailCreator implements Parcelable.Creator<PostOrderDetail> {
    @Override
    public PostOrderDetail createFromParcel(Parcel source) {
        return new PostOrderDetail(source);
    }

    @Override
    public PostOrderDetail[] newArray(int size) {
        return new PostOrderDetail[size];
    }
}
