/*
 * Wraps a CouponFav result with the inherited meta for Gson JSON output and Parcel transfer.
 * writeToParcel emits result and then meta, and the Parcel constructor, reached through CREATOR,
 * reads them back in that order.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.CouponFav;
import com.ixvonor.rongyiguang.bean.Meta;

public class CouponFavModel extends BaseModel implements Parcelable{

    public CouponFav result;

    @Override
    public String toJson(){
        return new Gson().toJson(this);
    }

    public CouponFavModel() {}

    CouponFavModel(Parcel in) {
        // Each readParcelable uses the class loader of the expected type so the written class name
        // can be resolved. A value written as null is returned as null.
        this.result = in.readParcelable(CouponFav.class.getClassLoader());
        this.meta = (Meta) in.readParcelable(Meta.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, 0);
        dest.writeParcelable(this.meta, 0);
    }

    public static final Creator<CouponFavModel> CREATOR = new Creator<CouponFavModel>() {
        public CouponFavModel createFromParcel(Parcel source) {
            return new CouponFavModel(source);
        }

        public CouponFavModel[] newArray(int size) {
            return new CouponFavModel[size];
        }
    };
}
