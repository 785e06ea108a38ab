/*
 * Serves as CategoryEvent.CREATOR, rebuilding events from a Parcel through the protected
 * constructor and allocating typed arrays for them.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryEventCreator implements Parcelable.Creator<CategoryEvent> {
    @Override
    public CategoryEvent createFromParcel(Parcel source) {
        return new CategoryEvent(source);
    }

    @Override
    public CategoryEvent[] newArray(int size) {
        return new CategoryEvent[size];
    }
}
