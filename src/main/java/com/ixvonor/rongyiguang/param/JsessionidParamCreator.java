/*
 * Rebuilds a JsessionidParam from a Parcel via its protected constructor, and allocates arrays of
 * it.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

final class JsessionidParamCreator implements Parcelable.Creator<JsessionidParam> {

    @Override
    public JsessionidParam createFromParcel(Parcel source) {
        return new JsessionidParam(source);
    }

    @Override
    public JsessionidParam[] newArray(int size) {
        return new JsessionidParam[size];
    }

}
