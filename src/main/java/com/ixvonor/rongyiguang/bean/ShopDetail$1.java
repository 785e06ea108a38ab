/*
 * Creator that rebuilds a ShopDetail through its protected Parcel constructor; newArray returns an
 * array of nulls.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopDetail$1
        implements Parcelable.Creator<ShopDetail> {
    public ShopDetail createFromParcel(Parcel source) {
        return new ShopDetail(source);
    }

    public ShopDetail[] newArray(int size) {
        return new ShopDetail[size];
    }
}
