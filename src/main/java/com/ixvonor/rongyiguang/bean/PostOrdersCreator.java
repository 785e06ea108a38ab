/*
 * Rebuilds a PostOrders from a Parcel through its protected constructor and creates PostOrders
 * arrays of a requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PostOrdersCreator implements Parcelable.Creator<PostOrders> {
    @Override
    public PostOrders createFromParcel(Parcel source) {
        return new PostOrders(source);
    }

    @Override
    public PostOrders[] newArray(int size) {
        return new PostOrders[size];
    }
}
