/*
 * Restores NoticeParam from a Parcel by delegating to its Parcel constructor, and creates arrays
 * of the requested size.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class NoticeParamCreator implements Parcelable.Creator<NoticeParam> {
    @Override
    public NoticeParam createFromParcel(Parcel source) {
        return new NoticeParam(source);
    }

    @Override
    public NoticeParam[] newArray(int size) {
        return new NoticeParam[size];
    }
}
