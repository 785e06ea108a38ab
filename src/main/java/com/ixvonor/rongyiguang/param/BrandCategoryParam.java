/*
 * Carries a price type and a category id between Android components as a Parcel. Unlike most
 * params here, it has no toJson.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandCategoryParam implements Parcelable {

    public String priceType;

    public String mCategoryId;

    public BrandCategoryParam() {
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // priceType is written before mCategoryId and must be read back in that order, or the two
        // values swap.
        dest.writeString(this.priceType);
        dest.writeString(this.mCategoryId);
    }

    BrandCategoryParam(Parcel in) {
        this.priceType = in.readString();
        this.mCategoryId = in.readString();
    }

    public static final Parcelable.Creator<BrandCategoryParam> CREATOR = new Parcelable.Creator<BrandCategoryParam>() {
        @Override
        public BrandCategoryParam createFromParcel(Parcel source) {
            return new BrandCategoryParam(source);
        }

        @Override
        public BrandCategoryParam[] newArray(int size) {
            return new BrandCategoryParam[size];
        }
    };
}
