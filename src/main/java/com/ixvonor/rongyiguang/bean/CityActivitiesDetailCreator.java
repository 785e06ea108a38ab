/*
 * Serves as CityActivitiesDetail.CREATOR, rebuilding activity details from a Parcel through the
 * protected constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CityActivitiesDetailCreator implements Parcelable.Creator<CityActivitiesDetail> {
    @Override
    public CityActivitiesDetail createFromParcel(Parcel source) {
        return new CityActivitiesDetail(source);
    }

    @Override
    public CityActivitiesDetail[] newArray(int size) {
        return new CityActivitiesDetail[size];
    }
}
