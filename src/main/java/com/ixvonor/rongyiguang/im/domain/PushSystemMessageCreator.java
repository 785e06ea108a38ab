/*
 * Rebuilds PushSystemMessage objects from a Parcel through the package-private Parcel constructor
 * and makes typed arrays for PushSystemMessage.CREATOR.
 */
package com.ixvonor.rongyiguang.im.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class PushSystemMessageCreator implements Parcelable.Creator<PushSystemMessage> {
    @Override
    public PushSystemMessage createFromParcel(Parcel source) {
        return new PushSystemMessage(source);
    }

    @Override
    public PushSystemMessage[] newArray(int size) {
        return new PushSystemMessage[size];
    }
}
