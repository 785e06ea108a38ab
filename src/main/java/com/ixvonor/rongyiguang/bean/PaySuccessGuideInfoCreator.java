/*
 * Rebuilds a PaySuccessGuideInfo from a Parcel through its protected constructor and creates
 * PaySuccessGuideInfo arrays of a requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PaySuccessGuideInfoCreator implements Parcelable.Creator<PaySuccessGuideInfo> {
    @Override
    public PaySuccessGuideInfo createFromParcel(Parcel source) {
        return new PaySuccessGuideInfo(source);
    }

    @Override
    public PaySuccessGuideInfo[] newArray(int size) {
        return new PaySuccessGuideInfo[size];
    }
}
