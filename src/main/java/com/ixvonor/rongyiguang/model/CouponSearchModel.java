/*
 * Wraps a CouponModel search result in the InfoBaseModel status envelope for Parcel transfer. The
 * nested CouponModel is written first, followed by the success byte, code and message in a fixed
 * order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponSearchModel extends InfoBaseModel implements Parcelable {

    public CouponModel info;

    public CouponSearchModel() {
    }

    CouponSearchModel(Parcel in) {
        this.info = in.readParcelable(CouponModel.class.getClassLoader());
        // True is stored as 1 and false as 0, and any nonzero byte reads back as true.
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Creator<CouponSearchModel> CREATOR = new Creator<CouponSearchModel>() {
        public CouponSearchModel createFromParcel(Parcel source) {
            return new CouponSearchModel(source);
        }

        public CouponSearchModel[] newArray(int size) {
            return new CouponSearchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(code);
        dest.writeString(message);
    }


}
