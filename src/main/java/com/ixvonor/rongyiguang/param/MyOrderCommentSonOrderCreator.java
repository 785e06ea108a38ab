/*
 * Creator installed as sonOrder.CREATOR. It rebuilds a sub-order comment through the Parcel
 * constructor, which is how readArrayList in the parent restores the list elements.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class MyOrderCommentSonOrderCreator implements Parcelable.Creator<MyOrderCommentParam.sonOrder> {
    @Override
    public MyOrderCommentParam.sonOrder createFromParcel(Parcel in) {
        return new MyOrderCommentParam.sonOrder(in);
    }

    @Override
    public MyOrderCommentParam.sonOrder[] newArray(int size) {
        return new MyOrderCommentParam.sonOrder[size];
    }
}
