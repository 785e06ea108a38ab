/*
 * Serves as HomeListData.CREATOR: it turns a Parcel into HomeListData through the protected
 * constructor and allocates typed arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeListDataCreator implements Parcelable.Creator<HomeListData> {

    public HomeListData createFromParcel(Parcel source) {
        return new HomeListData(source);
    }

    public HomeListData[] newArray(int size) {
        return new HomeListData[size];
    }
}
