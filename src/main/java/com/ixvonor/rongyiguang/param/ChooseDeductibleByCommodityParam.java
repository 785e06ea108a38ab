/*
 * Parcelable request that carries the session id and the order's commodities into the
 * deductible-coupon picker for a commodity order.
 */
package com.ixvonor.rongyiguang.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChooseDeductibleByCommodityParam extends BaseParam implements Parcelable {
    public ArrayList<OrderCommodity> orderCommoditys;

    public ChooseDeductibleByCommodityParam() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, jsessionid and then the
     * list; changing only one side corrupts the rebuilt object.
     */
    protected ChooseDeductibleByCommodityParam(Parcel in) {
        jsessionid = in.readString();
        orderCommoditys = in.createTypedArrayList(OrderCommodity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsessionid);
        // A null list is written as a marker and comes back null rather than empty.
        dest.writeTypedList(orderCommoditys);
    }

    public static final Creator<ChooseDeductibleByCommodityParam> CREATOR = new Creator<ChooseDeductibleByCommodityParam>() {
        @Override
        public ChooseDeductibleByCommodityParam createFromParcel(Parcel source) {
            return new ChooseDeductibleByCommodityParam(source);
        }

        @Override
        public ChooseDeductibleByCommodityParam[] newArray(int size) {
            return new ChooseDeductibleByCommodityParam[size];
        }
    };
}
