/*
 * Framework factory for PraiseOrCancelShopNoticeParam: createFromParcel builds an instance through
 * the protected Parcel constructor, and newArray returns an array of the given size.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class PraiseOrCancelShopNoticeParamCreator implements Parcelable.Creator<PraiseOrCancelShopNoticeParam> {
    @Override
    public PraiseOrCancelShopNoticeParam createFromParcel(Parcel source) {
        return new PraiseOrCancelShopNoticeParam(source);
    }

    @Override
    public PraiseOrCancelShopNoticeParam[] newArray(int size) {
        return new PraiseOrCancelShopNoticeParam[size];
    }
}
