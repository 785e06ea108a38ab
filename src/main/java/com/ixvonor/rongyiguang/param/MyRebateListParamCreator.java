/*
 * Parcelable factory for MyRebateListParam: createFromParcel hands the Parcel to the
 * package-private constructor, and newArray returns an empty array of the requested size.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class MyRebateListParamCreator implements Parcelable.Creator<MyRebateListParam> {
    @Override
    public MyRebateListParam createFromParcel(Parcel in) {
        return new MyRebateListParam(in);
    }

    @Override
    public MyRebateListParam[] newArray(int size) {
        return new MyRebateListParam[size];
    }
}
