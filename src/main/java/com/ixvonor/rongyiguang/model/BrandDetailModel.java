/*
 * Carries a BrandDetail payload with the inherited success, code and message fields, and flattens
 * them into a Parcel or restores them from one.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonor.rongyiguang.bean.BrandDetail;

public class BrandDetailModel extends InfoBaseModel implements Parcelable {
    public BrandDetail info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, 0);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    public BrandDetailModel() {
    }

    /**
     * Reads in the same order writeToParcel writes, info first, and treats any nonzero byte as a
     * true success flag.
     */
    BrandDetailModel(Parcel in) {
        this.info = in.readParcelable(BrandDetail.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<BrandDetailModel> CREATOR = new BrandDetailModelCreator();
}
