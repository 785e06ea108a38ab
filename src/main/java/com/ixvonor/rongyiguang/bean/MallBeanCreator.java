/*
 * Serves as MallBean.CREATOR: it calls the package-private Parcel constructor to rebuild an
 * instance and allocates arrays of the requested size.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MallBeanCreator implements Parcelable.Creator<MallBean> {

    public MallBean createFromParcel(Parcel source) {
        return new MallBean(source);
    }

    public MallBean[] newArray(int size) {
        return new MallBean[size];
    }
}
