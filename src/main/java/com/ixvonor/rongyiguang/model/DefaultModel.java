/*
 * Parcel output is meta followed by the result string.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;

/**
 * A v5 response whose result is a plain string.
 */
public class DefaultModel extends BaseModel {
    public String result;

    public String getResult() {
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so meta precedes result in the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(result);
    }
}
