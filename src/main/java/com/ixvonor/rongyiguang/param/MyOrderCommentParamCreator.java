/*
 * Rebuilds MyOrderCommentParam objects from a Parcel by calling its package-private Parcel
 * constructor, and allocates typed arrays for the framework.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class MyOrderCommentParamCreator implements Parcelable.Creator<MyOrderCommentParam> {
    @Override
    public MyOrderCommentParam createFromParcel(Parcel in) {
        return new MyOrderCommentParam(in);
    }

    @Override
    public MyOrderCommentParam[] newArray(int size) {
        return new MyOrderCommentParam[size];
    }
}
