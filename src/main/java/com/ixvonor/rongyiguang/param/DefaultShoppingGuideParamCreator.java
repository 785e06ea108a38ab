/*
 * Lets Android recreate a DefaultShoppingGuideParam from a Parcel through its package-private
 * constructor, and allocates arrays of it on request.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class DefaultShoppingGuideParamCreator implements
        Parcelable.Creator<DefaultShoppingGuideParam> {

    @Override
    public DefaultShoppingGuideParam createFromParcel(Parcel source) {
        return new DefaultShoppingGuideParam(source);
    }

    @Override
    public DefaultShoppingGuideParam[] newArray(int size) {
        return new DefaultShoppingGuideParam[size];
    }

}
