/*
 * Serves as CategorySize.CREATOR, rebuilding CategorySize from a Parcel through its
 * package-private constructor and allocating typed arrays.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CategorySizeCreator implements Parcelable.Creator<CategorySize> {
    @Override
    public CategorySize createFromParcel(Parcel source) {
        return new CategorySize(source);
    }

    @Override
    public CategorySize[] newArray(int size) {
        return new CategorySize[size];
    }
}
