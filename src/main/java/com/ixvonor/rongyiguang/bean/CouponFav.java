/*
 * Wraps a single isFav flag and sends it through a Parcel as one byte.
 */
package com.ixvonor.rongyiguang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponFav implements Parcelable {
    public boolean isFav;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 1 for true and 0 for false; the reader treats any non-zero byte as true.
        dest.writeByte(this.isFav ? (byte) 1 : (byte) 0);
    }

    public CouponFav() {
    }

    CouponFav(Parcel in) {
        this.isFav = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CouponFav> CREATOR = new CouponFavCreator();
}
