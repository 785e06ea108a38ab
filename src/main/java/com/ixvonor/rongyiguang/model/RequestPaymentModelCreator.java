/*
 * Factory wired to RequestPaymentModel.CREATOR: it rebuilds models through the Parcel constructor
 * and creates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestPaymentModelCreator implements Parcelable.Creator<RequestPaymentModel> {
    @Override
    public RequestPaymentModel createFromParcel(Parcel source) {
        return new RequestPaymentModel(source);
    }

    @Override
    public RequestPaymentModel[] newArray(int size) {
        return new RequestPaymentModel[size];
    }
}
