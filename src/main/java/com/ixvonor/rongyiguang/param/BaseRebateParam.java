/*
 * Rebate request base holding a status code and a commodity id. toJson serializes it to JSON, and
 * it is parcelled between components.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 返利相关参数的基类
 */
public class BaseRebateParam implements Parcelable {
    public int status;
    public String commodityId;//商品id

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() { return new Gson().toJson(this); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int status goes first and the commodity id second. The Parcel constructor reads them
        // back in that order.
        dest.writeInt(this.status);
        dest.writeString(this.commodityId);
    }

    public BaseRebateParam() {
    }

    /**
     * Package-private, so instances are rebuilt from a Parcel only inside this package, normally
     * through CREATOR.
     */
    BaseRebateParam(Parcel in) {
        this.status = in.readInt();
        this.commodityId = in.readString();
    }

    public static final Parcelable.Creator<BaseRebateParam> CREATOR = new Parcelable.Creator<BaseRebateParam>() {
        @Override
        public BaseRebateParam createFromParcel(Parcel source) {
            return new BaseRebateParam(source);
        }

        @Override
        public BaseRebateParam[] newArray(int size) {
            return new BaseRebateParam[size];
        }
    };
}
