/*
 * Holds a Coupon result, two lists mapped from the JSON keys other_activities and apply_shops, and
 * the inherited meta, for Gson JSON and Parcel transfer. The @SerializedName annotations map those
 * snake_case keys onto the camelCase fields, and toJson writes the fields back under the same
 * keys.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixvonor.rongyiguang.bean.Coupon;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.ShopMall;

import java.util.ArrayList;

public class CouponDetail  extends BaseModel implements Parcelable {
    public Coupon result;
    @SerializedName("other_activities")
    public ArrayList<Coupon> otherActivities;
    @SerializedName("apply_shops")
    public ArrayList<ShopMall> applyShops;

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public CouponDetail() {
    }

    CouponDetail(Parcel in) {
        // Reads in write order: result, otherActivities, applyShops, then meta. Each list uses the
        // class loader of its element type, and a null list comes back as null.
        this.result = in.readParcelable(Coupon.class.getClassLoader());
        this.otherActivities = in.readArrayList(Coupon.class.getClassLoader());
        this.applyShops = in.readArrayList(ShopMall.class.getClassLoader());
        this.meta = (Meta) in.readParcelable(Meta.class.getClassLoader());
    }

    public static final Creator<CouponDetail> CREATOR = new Creator<CouponDetail>() {
        public CouponDetail createFromParcel(Parcel source) {
            return new CouponDetail(source);
        }

        public CouponDetail[] newArray(int size) {
            return new CouponDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, 0);
        dest.writeList(this.otherActivities);
        dest.writeList(this.applyShops);
        dest.writeParcelable(this.meta, 0);
    }

}
