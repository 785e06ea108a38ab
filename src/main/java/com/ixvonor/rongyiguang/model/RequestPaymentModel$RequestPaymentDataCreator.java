/*
 * Factory behind RequestPaymentModel$RequestPaymentData.CREATOR: createFromParcel hands the Parcel
 * to the package-private constructor, and newArray allocates an empty typed array of the requested
 * length.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestPaymentModel$RequestPaymentDataCreator implements Parcelable.Creator<RequestPaymentModel$RequestPaymentData> {
    public RequestPaymentModel$RequestPaymentData createFromParcel(Parcel source) {
        return new RequestPaymentModel$RequestPaymentData(source);
    }

    public RequestPaymentModel$RequestPaymentData[] newArray(int size) {
        return new RequestPaymentModel$RequestPaymentData[size];
    }
}
