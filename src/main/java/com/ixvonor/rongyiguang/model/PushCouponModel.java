/*
 * Holds a list of PushCoupon entries with the inherited state and meta. It supports Gson JSON
 * output and Parcel transfer in the order result, state, meta.
 */
package com.ixvonor.rongyiguang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ixvonor.rongyiguang.bean.Meta;
import com.ixvonor.rongyiguang.bean.PushCoupon;

import java.util.ArrayList;

/**
 * 我的优惠
 */
public class PushCouponModel extends BaseModel implements Parcelable {

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Public with no accessor methods, so callers read and assign the list directly.
     */
    public ArrayList<PushCoupon> result;

    public static final Creator<PushCouponModel> CREATOR = new Creator<PushCouponModel>() {
        @Override
        public PushCouponModel createFromParcel(Parcel source) {
            return new PushCouponModel(source);
        }

        @Override
        public PushCouponModel[] newArray(int size) {
            return new PushCouponModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(result);
        dest.writeInt(state);
        dest.writeParcelable(meta, 0);
    }

    public PushCouponModel() {
    }

    private PushCouponModel(Parcel in) {
        this.result = (ArrayList<PushCoupon>) in.readSerializable();
        this.state = in.readInt();
        // Meta.class supplies the class loader for resolving the Parcelable's type. This read
        // comes after result and state, matching the write order.
        this.meta = (Meta) in.readParcelable(Meta.class.getClassLoader());
    }


}
