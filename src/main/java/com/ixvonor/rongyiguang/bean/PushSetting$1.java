/*
 * Rebuilds a PushSetting from a Parcel through its package-private constructor; newArray only
 * allocates an array of null slots.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PushSetting$1
        implements Parcelable.Creator<PushSetting> {
    public PushSetting createFromParcel(Parcel source) {
        return new PushSetting(source);
    }

    public PushSetting[] newArray(int size) {
        return new PushSetting[size];
    }
}
