/*
 * Parcel factory behind FlashBuyList.CREATOR; FlashBuyResult passes it to createTypedArrayList to
 * rebuild each entry.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FlashBuyListCreator implements Parcelable.Creator<FlashBuyList> {

    @Override
    public FlashBuyList createFromParcel(Parcel source) {
        return new FlashBuyList(source);
    }

    @Override
    public FlashBuyList[] newArray(int size) {
        return new FlashBuyList[size];
    }
}
