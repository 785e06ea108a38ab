/*
 * Rebuilds an EditAddressParam from a Parcel via its package-private constructor, and allocates
 * arrays of it.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class EditAddressParamCreator implements Parcelable.Creator<EditAddressParam> {

    @Override
    public EditAddressParam createFromParcel(Parcel source) {
        return new EditAddressParam(source);
    }

    @Override
    public EditAddressParam[] newArray(int size) {
        return new EditAddressParam[size];
    }

}
