/*
 * Framework factory for RequestPaymentParam that delegates to the package-private Parcel
 * constructor and creates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestPaymentParamCreator implements Parcelable.Creator<RequestPaymentParam> {
    @Override
    public RequestPaymentParam createFromParcel(Parcel in) {
        return new RequestPaymentParam(in);
    }

    @Override
    public RequestPaymentParam[] newArray(int size) {
        return new RequestPaymentParam[size];
    }
}
