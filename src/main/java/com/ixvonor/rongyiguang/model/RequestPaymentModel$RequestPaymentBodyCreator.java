/*
 * Factory behind RequestPaymentModel$RequestPaymentBody.CREATOR: createFromParcel delegates to the
 * package-private Parcel constructor, and newArray returns a null-filled array of the given size.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestPaymentModel$RequestPaymentBodyCreator implements Parcelable.Creator<RequestPaymentModel$RequestPaymentBody> {
    public RequestPaymentModel$RequestPaymentBody createFromParcel(Parcel source) {
        return new RequestPaymentModel$RequestPaymentBody(source);
    }

    public RequestPaymentModel$RequestPaymentBody[] newArray(int size) {
        return new RequestPaymentModel$RequestPaymentBody[size];
    }
}
