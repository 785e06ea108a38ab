/*
 * Serves as CheckOrderStatusData.CREATOR, rebuilding instances from a Parcel through the protected
 * constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckOrderStatusDataCreator implements Parcelable.Creator<CheckOrderStatusData> {
    @Override
    public CheckOrderStatusData createFromParcel(Parcel source) {
        return new CheckOrderStatusData(source);
    }

    @Override
    public CheckOrderStatusData[] newArray(int size) {
        return new CheckOrderStatusData[size];
    }
}
