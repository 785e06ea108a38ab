/*
 * Rebuilds SystemMessage objects from a Parcel through its protected constructor, and makes typed
 * arrays, for SystemMessage.CREATOR.
 */
package com.ixvonor.rongyiguang.im.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class SystemMessageCreator implements Parcelable.Creator<SystemMessage> {
    @Override
    public SystemMessage createFromParcel(Parcel source) {
        return new SystemMessage(source);
    }

    @Override
    public SystemMessage[] newArray(int size) {
        return new SystemMessage[size];
    }
}
