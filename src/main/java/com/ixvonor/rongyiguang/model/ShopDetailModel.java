/*
 * Response model that holds a ShopDetail result and the inherited meta. It renders to JSON through
 * Gson, and its Parcel form writes result, then meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.ShopDetail;

public class ShopDetailModel extends BaseModel implements Parcelable {
    public ShopDetail result;

    public ShopDetailModel() {
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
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

    ShopDetailModel(Parcel in) {
        // Each readParcelable uses the class loader of the type it expects, and the reads must
        // stay in the write order, result before meta.
        this.result = in.readParcelable(ShopDetail.class.getClassLoader());
        this.meta = in.readParcelable(Meta.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopDetailModel> CREATOR = new ShopDetailModelCreator();
}
