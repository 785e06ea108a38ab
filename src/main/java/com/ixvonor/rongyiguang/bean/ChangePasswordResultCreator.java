/*
 * Serves as ChangePasswordResult.CREATOR, rebuilding instances from a Parcel through the
 * package-private constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangePasswordResultCreator implements Parcelable.Creator<ChangePasswordResult> {
    @Override
    public ChangePasswordResult createFromParcel(Parcel source) {
        return new ChangePasswordResult(source);
    }

    @Override
    public ChangePasswordResult[] newArray(int size) {
        return new ChangePasswordResult[size];
    }
}
