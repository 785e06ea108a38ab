/*
 * Rebuilds each BuyerUserInfoRow from a Parcel through its protected constructor, and allocates
 * null-filled arrays of the requested size for the CREATOR field.
 */
package com.ixvonor.rongyiguang.model.buyer;

import android.os.Parcel;
import android.os.Parcelable;

final class BuyerUserInfoRowCreator implements Parcelable.Creator<BuyerUserInfoRow> {
    @Override
    public BuyerUserInfoRow createFromParcel(final Parcel in) {
        return new BuyerUserInfoRow(in);
    }

    @Override
    public BuyerUserInfoRow[] newArray(final int size) {
        return new BuyerUserInfoRow[size];
    }
}
