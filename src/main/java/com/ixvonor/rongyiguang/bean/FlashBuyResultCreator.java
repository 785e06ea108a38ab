/*
 * Parcel factory behind FlashBuyResult.CREATOR; it rebuilds a result through the protected
 * constructor and allocates arrays of results.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FlashBuyResultCreator implements Parcelable.Creator<FlashBuyResult> {

    @Override
    public FlashBuyResult createFromParcel(Parcel source) {
        return new FlashBuyResult(source);
    }

    @Override
    public FlashBuyResult[] newArray(int size) {
        return new FlashBuyResult[size];
    }
}
