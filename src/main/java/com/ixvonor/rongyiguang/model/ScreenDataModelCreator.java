/*
 * Factory that ScreenDataModel.CREATOR points to: it rebuilds models through the Parcel
 * constructor and sizes typed arrays on request.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScreenDataModelCreator implements Parcelable.Creator<ScreenDataModel> {
    @Override
    public ScreenDataModel createFromParcel(Parcel source) {
        return new ScreenDataModel(source);
    }

    @Override
    public ScreenDataModel[] newArray(int size) {
        return new ScreenDataModel[size];
    }
}
